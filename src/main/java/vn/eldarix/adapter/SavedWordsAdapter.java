package vn.eldarix.adapter;

import android.content.Context;

import java.util.ArrayList;

import vn.eldarix.model.WordsModel;

/**
 * Saved list cells: each shows the word, its note and the date it was saved.
 */
public class SavedWordsAdapter extends WordsAdapter {

    public SavedWordsAdapter(Context context, ArrayList<WordsModel> words) {
        super(context, words);
    }

    @Override
    protected String text(WordsModel word) {
        return word.getMa() + "\n" + word.getGoinho() + "\n" + word.getNgay();
    }
}
