/*
 * Shows dictionary, thesaurus and image-search pages for the word typed into an input field in a
 * single WebView, along with a banner ad, in-app update checks and back, rate and purchase
 * dialogs. Each lookup button reads the input into the shared WORD field and loads a site URL with
 * the word URL-encoded, and the Enter key also records the word as a history row. History and
 * saved words share one SQLite table, LICHSU, told apart by NGAY: "0" marks history, while a
 * formatted date marks a saved word with its note. The menu popup leads to the save form, the
 * saved list and the history list, and each list is built from a fresh query into
 * wordsModelArrayList. onCreate has to run updateInApp and callDatabase first, because onResume
 * uses appUpdateManager and the popups use database.
 */
package vn.eldarix.cambridge;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.monstertechno.adblocker.AdBlockerWebView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import vn.eldarix.adapter.SavedWordsAdapter;
import vn.eldarix.adapter.WordsAdapter;
import vn.eldarix.cambridge.databinding.ActivityMainBinding;
import vn.eldarix.model.WordsModel;
import vn.eldarix.utils.Browser_home;
import vn.eldarix.utils.CommonFunctions;
import vn.eldarix.utils.Database;

public class MainActivity extends AppCompatActivity {

    private String TAG = MainActivity.class.getSimpleName();
    ActivityMainBinding mBinding;
    float translationY = 100f;
    /**
     * Created once in onCreate and reused: each popup call replaces the content view of its
     * Dialog, and dialog_history serves both the history list and the saved-word list.
     */
    Dialog dialog_search, dialog_history, dialog_save, dialog_savedList;
    boolean isOpenMenu = false;
    OvershootInterpolator overshootInterpolator = new OvershootInterpolator();
    /**
     * Last word read from the input field. Button handlers store it as typed, while the Enter key
     * and menu handlers trim it first. The save popup prefills and stores this value, so it
     * reflects whichever read happened most recently.
     */
    String WORD = "";
    Database database;
    /**
     * Request code passed to both immediate update flows.
     */
    private int REQUEST_CODE = 1;
    AppUpdateManager appUpdateManager;
    Task<AppUpdateInfo> appUpdateInfoTask;
    /**
     * Rows behind the list popup currently shown. Each list popup replaces this list, and item
     * clicks index into it, so position i is the i-th row of that popup's query.
     */
    ArrayList<WordsModel> wordsModelArrayList = new ArrayList<>();
    private AdView mAdView;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Set by the first Back press and cleared 2000 ms later; while it is set, Back shows the close
     * dialog.
     */
    boolean doubleBackToExitPressedOnce = false;
    private ProgressDialog mProgressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout through data binding. Every view below is reached through mBinding,
        // so this has to come first.
        mBinding= DataBindingUtil.setContentView(this,R.layout.activity_main);

        // The completion callback is empty, and the banner request below is sent without waiting
        // for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        final AdRequest adRequest = new AdRequest.Builder().build();
        mBinding. adView.loadAd(adRequest);

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);


        // Creates appUpdateManager, which onResume relies on; onResume runs after onCreate, so the
        // field is set by then.
        updateInApp();
        mBinding.  webBrowser.getSettings().setJavaScriptEnabled(true);
        dialog_search = new Dialog(MainActivity.this);
        dialog_history = new Dialog(MainActivity.this);
        dialog_save = new Dialog(MainActivity.this);
        dialog_savedList = new Dialog(MainActivity.this);


        // Loads the start page, a fixed dictionary entry.
        runDefaultPage();

        new AdBlockerWebView.init(this).initializeWebView(mBinding.  webBrowser);

        mBinding.  webBrowser.setWebViewClient(new Browser_home());
        mBinding.  webBrowser.clearCache(true);

        // A failure here is only printed, and database is left null.
        try {
            callDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }



        mBinding.  btHideads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Offers the pro version: confirming calls buyApp, and Later only closes the
                // dialog.
                new SweetAlertDialog(MainActivity.this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Hide the Ads.")
                        .setContentText("You should buy Pro Version to hide Ads.")
                        .setConfirmText("I'm in")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                               buyApp();
                            }
                        })
                        .setCancelButton("Later", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {

                                sDialog.dismissWithAnimation();
                            }
                        })
                        .show();
            }
        });

        // The five lookup buttons follow one pattern: read the untrimmed input into WORD, load the
        // site, then hide the keyboard. Empty input only shows the nullWord toast, while
        // whitespace-only input is non-empty and is loaded encoded.
        mBinding.  btCambridge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WORD = mBinding.  etWord.getText().toString();

                runCambridge(WORD);

                CommonFunctions.hide_keyboard(MainActivity.this, mBinding.  etWord);

            }
        });

        mBinding.  btOxford.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WORD = mBinding.  etWord.getText().toString();

                runOxford(WORD);
                CommonFunctions.hide_keyboard(MainActivity.this, mBinding.  etWord);

            }
        });

        mBinding.  btGoogle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WORD = mBinding.  etWord.getText().toString();

                runGoogle(WORD);
                CommonFunctions.hide_keyboard(MainActivity.this, mBinding.  etWord);

            }
        });

        mBinding.  btThesaurus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WORD = mBinding.  etWord.getText().toString();
                runThesaurus(WORD);
                CommonFunctions.hide_keyboard(MainActivity.this, mBinding.  etWord);
            }
        });

        mBinding.  btMerriam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WORD = mBinding.  etWord.getText().toString();

                runMerriam(WORD);

                CommonFunctions.hide_keyboard(MainActivity.this, mBinding.  etWord);

            }
        });

        mBinding.  btMakefriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                goToFacebook();

            }
        });

        mBinding.  btRateus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showRateDialog(MainActivity.this);

            }
        });

        // Enter is handled on ACTION_DOWN only and is consumed by returning true. The matching
        // ACTION_UP and all other keys return false, so the field still receives normal typing.
        mBinding.  etWord.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // if enter key is pressed
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if ((i == KeyEvent.KEYCODE_ENTER)) {

                        WORD = mBinding.  etWord.getText().toString().trim();
                        if (!WORD.equals("")) {
                            runCambridge(WORD);
                            CommonFunctions.hide_keyboard(dialog_search.getContext(), mBinding.  etWord);


                            // Records a history row. gio "0" is inserted unquoted, so NGAY holds
                            // 0, which the history query matches as '0' and the saved-list query
                            // excludes. For the input "hello" the statement is insert into LICHSU
                            // values (null,0,'hello','0').
                            them(database, "0", WORD, "0");// ngay gio, tu, goi y
                            dialog_search.dismiss();
                        } else {
                            Toast.makeText(MainActivity.this, "Please give me a word. Thanks.", Toast.LENGTH_SHORT).show();

                        }

                        return true;
                    }
                }

                return false;
            }
        });


        mBinding.  btMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Captures the trimmed word before the menu opens, so the save popup has the
                // current input.
                WORD = mBinding.  etWord.getText().toString().trim();


                OpenPopUpSearch();
            }
        });


        try {
            // Tam carries a word from elsewhere in the app. When it is non-empty it prefills the
            // input, and if pressButton is set the Cambridge button is clicked in code, running
            // the same handler as a tap. If ma was never set, getMa() returns null, equals throws,
            // and the outer catch skips the prefill without a message.
            if (!Tam.getMa().equals("")) {
                try {
                    mBinding.  etWord.setText(Tam.getMa());

                    if (Tam.isPressButton()) {
                        mBinding.  btCambridge.performClick();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
        }


    }


    @Override
    protected void onResume() {
        super.onResume();


        // Queries again on every resume so that an immediate update already in progress is brought
        // back to the foreground after the user leaves and returns.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {

                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    try {
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, MainActivity.this, REQUEST_CODE);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }

            }
        });


    }


    /**
     * Checks once at creation for an available update and, when the immediate type is allowed,
     * starts the full-screen flow with REQUEST_CODE. The answer arrives asynchronously in the
     * success listener, and a failed task has no listener.
     */
    private void updateInApp() {
        // Creates instance of the manager.
        appUpdateManager = AppUpdateManagerFactory.create(MainActivity.this);


        appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();


// Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener((appUpdateInfo) -> {

            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {

                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    try {
                        Log.d(TAG, appUpdateInfo.toString());


                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, REQUEST_CODE);


                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }

                }
            }

        });
    }


    private void OpenPopUpSave() {
        // The views are looked up only after setContentView, because they exist only from then on.
        dialog_save.setContentView(R.layout.popup_save);
        dialog_save.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog_save.show();

        final Button saveButton = dialog_save.findViewById(R.  id.bt_popup_save_save);
        final TextView wordView = dialog_save.findViewById(R.  id.et_popup_save_word);
        final TextView meaningView = dialog_save.findViewById(R.  id.et_popup_save_note);
        wordView.setText(WORD);
        // Save stores WORD lowercased, not the text of the word field, and stores the note as
        // GOINHO.
        saveButton.   setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The date is wrapped in single quotes here because them inserts gio unquoted.
                // This gives NGAY a value other than '0', which places the row in the saved list.
                them(database, "'" + traVe_HH_mm_dd_mm_yyyy(new Date()) + "'", WORD.toLowerCase(), meaningView.getText().toString());
                dialog_save.dismiss();
            }
        });

    }

    private void OpenPopUpSearch() {
        dialog_search.setContentView(R.layout.popup_search);
        dialog_search.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog_search.show();

        final Button saveButton = dialog_search.findViewById(R.  id.bt_popup_save);
        final Button saveListButton = dialog_search.findViewById(R.  id.bt_popup_savelist);
        final Button historyButton = dialog_search.findViewById(R.  id.bt_popup_history);

        // Each of the three menu buttons dismisses the menu after opening its target. If the
        // target throws, a toast is shown instead and the menu stays open.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // When no word has been read yet, only the nullWord toast appears and the menu
                    // stays open.
                    if (WORD.equals(""))
                        nullWord();
                    else {
                        OpenPopUpSave();
                        dialog_search.dismiss();
                    }
                } catch (Exception e) {
                    Toast.makeText(MainActivity.this, "There are no word in the list.", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

            }
        });
        saveListButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    OpenPopUpSavedList();
                    dialog_search.dismiss();
                } catch (Exception e) {
                    Toast.makeText(MainActivity.this, "There are no word in the list.", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

            }
        });
        historyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    OpenPopUpHistory();
                    dialog_search.dismiss();
                } catch (Exception e) {
                    Toast.makeText(MainActivity.this, "There are no word in the list.", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Lists history rows (NGAY '0'), newest first by ID. Tapping a row looks its word up on
     * Cambridge, and clear-all deletes every history row.
     */
    private void OpenPopUpHistory() {
        dialog_history.setContentView(R.layout.popup_history);
        dialog_history.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog_history.show();
        GridView lv_WordsListView = dialog_history.findViewById(R.  id.gv_popup_history_wordslist);
        Button clearall = dialog_history.findViewById(R.  id.bt_popup_history_clearall);

        // A fresh list is built so item positions match this query's rows.
        wordsModelArrayList = new ArrayList<>();


        Cursor dataTable = database.GetData("select * from LICHSU where NGAY ='0'  order by ID desc");

        String ma;
        String goinho;
        String ngay;
        String id;
        // Columns are read by position in table order: 0 ID, 1 NGAY, 2 MA, 3 GOINHO.
        while (dataTable.moveToNext()) {

            id = dataTable.getString(0);
            ma = dataTable.getString(2);
            goinho = dataTable.getString(3);
            ngay = dataTable.getString(1);


            WordsModel wordsModel = new WordsModel(ma, goinho, ngay, id);
            wordsModelArrayList.add(wordsModel);


            // The adapter is attached inside the loop, so an empty result leaves the grid without
            // an adapter and nothing is shown.
            lv_WordsListView.setAdapter(new WordsAdapter(dialog_history.getContext(), wordsModelArrayList));

        }
        dataTable.close();

        lv_WordsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // getMa is the MA column of the tapped row.
                runCambridge(wordsModelArrayList.get(i).getMa());
                dialog_history.dismiss();
            }
        });
        clearall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                xoaLichSu();
                dialog_history.dismiss();
                Toast.makeText(MainActivity.this, "History was deleted.", Toast.LENGTH_SHORT).show();

            }
        });


    }

    /**
     * Reuses dialog_history and its layout, but queries rows whose NGAY is not '0', which are the
     * saved words with their date and note, shown through SavedWordsAdapter. Clear-all here
     * removes only those rows.
     */
    private void OpenPopUpSavedList() {
        dialog_history.setContentView(R.layout.popup_history);
        dialog_history.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog_history.show();
        GridView lv_WordsListView = dialog_history.findViewById(R.  id.gv_popup_history_wordslist);
        Button clearall = dialog_history.findViewById(R.  id.bt_popup_history_clearall);

        wordsModelArrayList = new ArrayList<>();


        Cursor dataTable = database.GetData("select * from LICHSU where NGAY !='0'  order by ID desc");

        String ma;
        String goinho;
        String ngay;
        String id;
        while (dataTable.moveToNext()) {

            id = dataTable.getString(0);
            ma = dataTable.getString(2);
            goinho = dataTable.getString(3);
            ngay = dataTable.getString(1);


            WordsModel wordsModel = new WordsModel(ma, goinho, ngay, id);
            wordsModelArrayList.add(wordsModel);


            lv_WordsListView.setAdapter(new SavedWordsAdapter(dialog_history.getContext(), wordsModelArrayList));

        }
        dataTable.close();

        lv_WordsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                runCambridge(wordsModelArrayList.get(i).getMa());
                dialog_history.dismiss();
            }
        });
        clearall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                xoaSavedWords();
                dialog_history.dismiss();
                Toast.makeText(MainActivity.this, "Saved list was deleted.", Toast.LENGTH_SHORT).show();

            }
        });


    }


    public void runDefaultPage() {
        mBinding.  webBrowser.loadUrl("https://dictionary.cambridge.org/dictionary/english/hello");

    }

    public void runOxford(String word) {
        if (!word.equals("")) {
            mBinding.  webBrowser.loadUrl("https://www.oxfordlearnersdictionaries.com/us/definition/english/" + Uri.encode(word));
        } else {
            nullWord();
        }
    }

    /**
     * Shared feedback for every empty-word lookup.
     */
    private void nullWord() {
        Toast.makeText(this, "Give me a words, please.", Toast.LENGTH_SHORT).show();

    }

    /**
     * The word is URL-encoded and appended to the URL. An empty word shows a toast and leaves the
     * current page loaded.
     */
    public void runCambridge(String word) {
        if (!word.equals("")) {
            mBinding.  webBrowser.loadUrl("https://dictionary.cambridge.org/dictionary/english/" + Uri.encode(word));
        } else {
            nullWord();
        }
    }

    public void runGoogle(String word) {
        if (!word.equals("")) {
            // Only the q parameter depends on the word; the other query parameters are fixed.
            mBinding.  webBrowser.loadUrl("https://www.google.com/search?hl=en&tbm=isch&source=hp&biw=1920&bih=893&ei=B-_rX5fCFYyGyAPW1bCABA&q=" + Uri.encode(word));
        } else {
            nullWord();
        }
    }

    public void runThesaurus(String word) {
        if (!word.equals("")) {
            mBinding.  webBrowser.loadUrl("https://www.thesaurus.com/browse/" + Uri.encode(word));
        } else {
            nullWord();
        }
    }

    public void runMerriam(String word) {
        if (!word.equals("")) {
            mBinding.  webBrowser.loadUrl("https://www.merriam-webster.com/dictionary/" + Uri.encode(word));
        } else {
            nullWord();
        }
    }






    /**
     * Creates the Database for the file name lichsu.sqlite. The LICHSU table is not created here
     * but on the first them call, through luu.
     */
    public void callDatabase() {

        database = new Database(this, "lichsu.sqlite", null, 1);

    }


    /**
     * Creates LICHSU if it does not exist, but only for a non-empty word. An empty word only shows
     * an "Error" toast, and no table is created.
     */
    public void luu(Database database, String WORD) {

        if (!WORD.equals(""))
            database.QueryData("CREATE TABLE IF NOT EXISTS LICHSU(ID INTEGER PRIMARY KEY AUTOINCREMENT, NGAY VARCHAR(200), MA VARCHAR(200), GOINHO VARCHAR(200))");
        else
            Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
    }

    /**
     * Inserts one LICHSU row after luu has ensured the table exists. gio is spliced in as raw SQL,
     * so callers pass a literal: "0" for history or a quoted date for a saved word. MA and GOINHO
     * are escaped and quoted here, so a saved "don't" with the note "n" becomes
     * (null,'<date>','don''t','n').
     */
    public void them(Database database, String gio, String MA, String GOINHO) {
        luu(database, MA);
        database.QueryData("insert into LICHSU values (null," + gio + ",'" + escapeSql(MA) + "','" + escapeSql(GOINHO) + "')");
    }

    // Doubles single quotes so the value stays inside its SQL string literal
    private static String escapeSql(String value) {
        // For example, "it's" becomes "it''s". null passes through unchanged, and string
        // concatenation in them renders it as the text null.
        return value == null ? null : value.replace("'", "''");
    }

    private void xoaLichSu() {
        // ngay=0 compares against the integer 0. Because NGAY has text affinity, SQLite compares
        // it as '0', so this deletes the history rows.
        database.QueryData(" DELETE FROM LICHSU WHERE ngay=0");
    }

    private void xoaSavedWords() {
        // The inverse filter: it deletes every row whose NGAY is not 0, which are the saved words.
        database.QueryData(" DELETE FROM LICHSU WHERE ngay!=0");
    }


    public void showProgressDialog() {
        // The progress dialog is created once and kept in mProgressDialog for later calls.
        if (mProgressDialog == null) {
            mProgressDialog = CommonFunctions.createProgressDialog(this);
        }


    }

    public void hideProgressDialog() {
        // Dismisses only when a dialog exists and is showing, so a call with nothing shown does
        // nothing.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Formats as day name, day, month abbreviation, year and 24-hour time, in the default locale.
     * The result becomes NGAY of a saved word.
     */
    public String traVe_HH_mm_dd_mm_yyyy(Date date) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, d MMM yyyy HH:mm");
        return simpleDateFormat.format(date);


    }

    /**
     * Opens the community group page with an ACTION_VIEW intent, handled by whichever app claims
     * the link.
     */
    private void goToFacebook() {

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://community.example/groups/dictionary"));
            startActivity(intent);
        } catch (Exception e) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://community.example/groups/dictionary"));
            startActivity(intent);
        }

    }

    /**
     * Opens the pro version's store page through the market: scheme. If starting the activity
     * throws, for example because no app handles market: links, a "Disconnected" toast is shown
     * instead.
     */
    private void buyApp() {
        Uri uri = Uri.parse("market://details?id=com.example.dictionarypro");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (Exception e) {
            Toast.makeText(this, "Disconnected", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Exiting takes two Back presses within 2000 ms. The first sets the flag and shows a toast;
     * the second shows the close dialog, whose confirm runs the default Back handling and whose
     * cancel opens the rate dialog. A reset is posted on every press, so presses at 0 ms and 1500
     * ms open the dialog, while a second press at 2500 ms only sets the flag again.
     */
    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Close the app!")
                    .setContentText("If you love our app, please take a moment to rate it in the App Store.")
                    .setConfirmText("Close it.")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {


                            MainActivity.super.onBackPressed();

                        }
                    })
                    .setCancelButton("Rate us", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {

                            showRateDialog(MainActivity.this);

                            sDialog.dismissWithAnimation();
                        }
                    })
                    .show();

        } else {
            doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }


    /**
     * Static so it works with any Context. RATE checks whether the com.android.vending package is
     * installed: if it is, the market: scheme is used, otherwise the web store URL. In both cases
     * the app's own package name is appended as the id.
     */
    public static void showRateDialog(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle("Rate application")
                .setMessage("Please, rate the app at PlayMarket")
                .setPositiveButton("RATE", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (context != null) {
                            String url = "https://play.google.com/store/apps/details?id=";
                            try {
                                context.getPackageManager().getPackageInfo("com.android.vending", 0);
                                url = "market://details?id=";
                            } catch (final PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
                            // Start rate activity
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url + context.getPackageName())));
                        }
                    }
                })
                .setNegativeButton("CANCEL", null)
                .show();
    }

}
