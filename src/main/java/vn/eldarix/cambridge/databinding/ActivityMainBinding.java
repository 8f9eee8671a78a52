/*
 * Looks up each view of the activity_main layout once by its ID and keeps it in a final field, so
 * callers reach the views through these fields instead of calling findViewById themselves.
 */
package vn.eldarix.cambridge.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.gms.ads.AdView;

import vn.eldarix.cambridge.R;

/**
 * The binding of layout activity_main, written by hand as the data binding compiler would make it.
 */
public final class ActivityMainBinding {
    /**
     * The ad_view element must be an AdView, or this assignment throws ClassCastException.
     */
    public final AdView adView;
    public final Button btCambridge;
    public final Button btGoogle;
    public final Button btHideads;
    public final Button btMakefriend;
    public final Button btMenu;
    public final Button btMerriam;
    public final Button btOxford;
    public final Button btRateus;
    public final Button btThesaurus;
    public final EditText etWord;
    public final WebView webBrowser;

    /**
     * root must be the inflated layout root, since findViewById searches only it and its
     * descendants; a field stays null when the layout lacks that ID, and nothing here checks for
     * that.
     */
    public ActivityMainBinding(View root) {
        adView = root.findViewById(R.id.ad_view);
        btCambridge = root.findViewById(R.id.bt_cambridge);
        btGoogle = root.findViewById(R.id.bt_google);
        btHideads = root.findViewById(R.id.bt_hideads);
        btMakefriend = root.findViewById(R.id.bt_makefriend);
        btMenu = root.findViewById(R.id.bt_menu);
        btMerriam = root.findViewById(R.id.bt_merriam);
        btOxford = root.findViewById(R.id.bt_oxford);
        btRateus = root.findViewById(R.id.bt_rateus);
        btThesaurus = root.findViewById(R.id.bt_thesaurus);
        etWord = root.findViewById(R.id.et_word);
        webBrowser = root.findViewById(R.id.web_browser);
    }
}
