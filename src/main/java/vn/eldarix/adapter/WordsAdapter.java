/*
 * Shows WordsModel items in the platform's one-line list item: getView lets ArrayAdapter build or
 * reuse the TextView, then overwrites its text with text(word), which subclasses override to show
 * more fields.
 */
package vn.eldarix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import vn.eldarix.model.WordsModel;

/**
 * History cells: each shows the word.
 */
public class WordsAdapter extends ArrayAdapter<WordsModel> {

    public WordsAdapter(Context context, ArrayList<WordsModel> words) {
        super(context, android.R.layout.simple_list_item_1, words);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because the root of simple_list_item_1 is a TextView.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(text(getItem(position)));
        return view;
    }

    protected String text(WordsModel word) {
        return word.getMa();
    }
}
