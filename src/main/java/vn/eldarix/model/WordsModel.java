package vn.eldarix.model;

/**
 * One LICHSU row: the word (MA), its note (GOINHO), its date (NGAY, '0' for history) and its ID.
 */
public class WordsModel {
    private String ma;
    private String goinho;
    private String ngay;
    private String id;

    public WordsModel(String ma, String goinho, String ngay, String id) {
        this.ma = ma;
        this.goinho = goinho;
        this.ngay = ngay;
        this.id = id;
    }

    public String getMa() {
        return ma;
    }

    public String getGoinho() {
        return goinho;
    }

    public String getNgay() {
        return ngay;
    }
}
