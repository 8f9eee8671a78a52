package vn.eldarix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import vn.eldarix.model.WordsModel;

/**
 * Saved list cells: each shows the word, its note and the date it was saved.
 */
public class SavedWordsAdapter extends ArrayAdapter<WordsModel> {

    public SavedWordsAdapter(Context context, ArrayList<WordsModel> words) {
        super(context, android.R.layout.simple_list_item_1, words);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        WordsModel word = getItem(position);
        view.setText(word.getMa() + "\n" + word.getGoinho() + "\n" + word.getNgay());
        return view;
    }
}
