/*
 * Drives MainActivity under Robolectric and checks what it visibly does: the URL its WebView last
 * loaded, the latest toast, the LICHSU rows, the dialogs it shows and the intents it starts. The
 * helpers act as a user would, typing a word, opening the menu and pressing a button in the search
 * dialog, or saving a word with a note. Each test builds a fresh activity, and rows() and
 * cursors() work on the activity's database field.
 */
package vn.eldarix.cambridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;
import vn.eldarix.utils.Database;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Enter lookups and the matching site button load this prefix followed by the URL-encoded
     * word.
     */
    private static final String CAMBRIDGE = "https://dictionary.cambridge.org/dictionary/english/";

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String loaded(MainActivity a) {
        return shadowOf(a.mBinding.webBrowser).getLastLoadedUrl();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static void enter(MainActivity a, String word) {
        a.mBinding.etWord.setText(word);
        // Only the key-down of Enter is sent, and the tests that use this expect the lookup to
        // happen on that one event.
        a.mBinding.etWord.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    private static void menu(MainActivity a, String word, int button) {
        a.mBinding.etWord.setText(word);
        a.mBinding.btMenu.performClick();
        // The menu click opens dialog_search, and button must be an ID inside that dialog.
        click(a.dialog_search, button);
    }

    /**
     * The save dialog's word field is filled from etWord, so only the note is typed here.
     */
    private static void save(MainActivity a, String word, String note) {
        menu(a, word, R.id.bt_popup_save);
        ((TextView) a.dialog_save.findViewById(R.id.et_popup_save_note)).setText(note);
        click(a.dialog_save, R.id.bt_popup_save_save);
    }

    /** Rows as NGAY|MA|GOINHO in insertion order. */
    private static List<String> rows(MainActivity a) {
        List<String> rows = new ArrayList<>();
        // Ordering by ID keeps insertion order, and expected lists such as 0|dog|0 depend on it.
        Cursor c = a.database.GetData("select NGAY, MA, GOINHO from LICHSU order by ID");
        while (c.moveToNext()) rows.add(c.getString(0) + "|" + c.getString(1) + "|" + c.getString(2));
        c.close();
        return rows;
    }

    /** Gives the activity a database on the same file whose cursors the list is told of. */
    private static List<Cursor> cursors(MainActivity a) {
        List<Cursor> cursors = new ArrayList<>();
        // Replaces the activity's database with one on lichsu.sqlite whose factory records every
        // SQLiteCursor it builds, so each later query can be checked for closing.
        a.database = new Database(a, "lichsu.sqlite", (db, driver, table, query) -> {
            Cursor c = new SQLiteCursor(driver, table, query);
            cursors.add(c);
            return c;
        }, 1);
        return cursors;
    }

    private static void assertAllClosed(List<Cursor> cursors) {
        // An empty list would let the loop pass without checking anything, so at least one query
        // must have gone through the tracked database.
        assertFalse(cursors.isEmpty());
        for (Cursor c : cursors) assertTrue(c.isClosed());
    }

    private static GridView grid(MainActivity a) {
        return a.dialog_history.findViewById(R.id.gv_popup_history_wordslist);
    }

    private static String cell(MainActivity a, int i) {
        return ((TextView) grid(a).getAdapter().getView(i, null, grid(a))).getText().toString();
    }

    private static Intent started(MainActivity a) {
        // Each call takes the next recorded intent off the queue, so a second call returns a later
        // intent or null.
        return shadowOf(a).getNextStartedActivity();
    }

    private static void view(String uri, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(uri, intent.getDataString());
    }

    private static SweetAlertDialog sweet() {
        // The cast fails if the latest dialog is of another type, which makes the dialog type part
        // of each check.
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    @Test
    public void startLoadsHelloAndOpensTheDatabase() {
        MainActivity a = start();
        assertEquals(CAMBRIDGE + "hello", loaded(a));
        assertNotNull(a.database);
    }

    @Test
    public void siteButtonsLoadTheirPageWithTheWord() {
        MainActivity a = start();
        a.mBinding.etWord.setText("apple");
        a.mBinding.btOxford.performClick();
        assertEquals("https://www.oxfordlearnersdictionaries.com/us/definition/english/apple", loaded(a));
        a.mBinding.btThesaurus.performClick();
        assertEquals("https://www.thesaurus.com/browse/apple", loaded(a));
        a.mBinding.etWord.setText("pear");
        a.mBinding.btGoogle.performClick();
        // Only the start and the q parameter are compared, because the URL carries other
        // parameters between them.
        assertTrue(loaded(a).startsWith("https://www.google.com/search?") && loaded(a).endsWith("&q=pear"));
        a.mBinding.btMerriam.performClick();
        assertEquals("https://www.merriam-webster.com/dictionary/pear", loaded(a));
        a.mBinding.btCambridge.performClick();
        assertEquals(CAMBRIDGE + "pear", loaded(a));

        a.mBinding.etWord.setText("fish & chips?#");
        a.mBinding.btGoogle.performClick();
        // Space, &, ? and # are all percent-encoded, with the space as %20 rather than +, so the
        // word can neither split the query nor start a fragment.
        assertTrue(loaded(a).endsWith("&q=fish%20%26%20chips%3F%23"));
        a.mBinding.btCambridge.performClick();
        assertEquals(CAMBRIDGE + "fish%20%26%20chips%3F%23", loaded(a));

        a.mBinding.etWord.setText("");
        a.mBinding.btOxford.performClick();
        assertEquals("Give me a words, please.", toast());
        // An empty word only shows a toast, so the last URL is still the one from the step before.
        assertEquals(CAMBRIDGE + "fish%20%26%20chips%3F%23", loaded(a));
    }

    @Test
    public void enterLooksUpTheTrimmedWordAndRecordsHistory() {
        MainActivity a = start();
        // Surrounding spaces are trimmed before the lookup, and the lookup is stored with NGAY 0
        // and GOINHO 0.
        enter(a, "  dog ");
        assertEquals(CAMBRIDGE + "dog", loaded(a));
        assertEquals(List.of("0|dog|0"), rows(a));

        enter(a, "   ");
        assertEquals("Please give me a word. Thanks.", toast());
        assertEquals(1, rows(a).size());
    }

    @Test
    public void menuSaveStoresTheLowerCaseWordWithDateAndNote() {
        MainActivity a = start();
        menu(a, " ", R.id.bt_popup_save);
        assertEquals("Give me a words, please.", toast());
        assertFalse(a.dialog_save.isShowing());

        menu(a, " Apple ", R.id.bt_popup_save);
        // The dialog shows the trimmed word with its case kept; row[1] shows that lowercasing
        // happens on save.
        assertEquals("Apple", ((TextView) a.dialog_save.findViewById(R.id.et_popup_save_word)).getText().toString());
        ((TextView) a.dialog_save.findViewById(R.id.et_popup_save_note)).setText("a fruit's name");
        click(a.dialog_save, R.id.bt_popup_save_save);
        assertFalse(a.dialog_save.isShowing());
        String[] row = rows(a).get(0).split("\\|");
        // NGAY reads like weekday, day, month name, year and an HH:mm time; the pattern accepts
        // any word characters for the names.
        assertTrue(row[0], row[0].matches("\\w+, \\d+ \\w+ \\d{4} \\d\\d:\\d\\d"));
        assertEquals("apple", row[1]);
        assertEquals("a fruit's name", row[2]);
    }

    @Test
    public void savedListShowsNewestFirstAndClearAllKeepsHistory() {
        MainActivity a = start();
        save(a, "one", "first");
        save(a, "two", "second");
        enter(a, "three");

        // The database is swapped after the writes, so only the saved-list query and its cursors
        // are tracked.
        List<Cursor> cursors = cursors(a);
        menu(a, "", R.id.bt_popup_savelist);
        assertAllClosed(cursors);
        assertEquals(2, grid(a).getAdapter().getCount());
        // Each cell starts with the word and the note, and a date follows, so only the prefix is
        // compared; two was saved last and comes first.
        assertTrue(cell(a, 0).startsWith("two\nsecond\n"));
        assertTrue(cell(a, 1).startsWith("one\nfirst\n"));
        // Position 1 holds one; clicking it looks the word up and closes the dialog.
        grid(a).performItemClick(null, 1, 0);
        assertEquals(CAMBRIDGE + "one", loaded(a));
        assertFalse(a.dialog_history.isShowing());

        menu(a, "", R.id.bt_popup_savelist);
        click(a.dialog_history, R.id.bt_popup_history_clearall);
        assertEquals("Saved list was deleted.", toast());
        // Clear all removes the saved rows, while three, a lookup with NGAY 0, remains.
        assertEquals(List.of("0|three|0"), rows(a));
    }

    @Test
    public void historyShowsLookupsNewestFirstAndClearAllKeepsSavedWords() {
        MainActivity a = start();
        menu(a, "", R.id.bt_popup_history);
        assertEquals("There are no word in the list.", toast());

        enter(a, "cat");
        enter(a, "dog");
        save(a, "kept", "note");
        List<Cursor> cursors = cursors(a);
        menu(a, "", R.id.bt_popup_history);
        assertAllClosed(cursors);
        // There are two cells, not three, because the saved word kept does not count as history.
        assertEquals(2, grid(a).getAdapter().getCount());
        assertEquals("dog", cell(a, 0));
        grid(a).performItemClick(null, 1, 0);
        assertEquals(CAMBRIDGE + "cat", loaded(a));

        menu(a, "", R.id.bt_popup_history);
        click(a.dialog_history, R.id.bt_popup_history_clearall);
        assertEquals("History was deleted.", toast());
        List<String> rows = rows(a);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0).endsWith("|kept|note"));
    }

    @Test
    public void hideAdsOffersTheProVersion() {
        MainActivity a = start();
        a.mBinding.btHideads.performClick();
        SweetAlertDialog dialog = sweet();
        assertEquals("Hide the Ads.", dialog.getTitleText());
        click(dialog, cn.pedant.SweetAlert.R.id.confirm_button);
        view("market://details?id=com.example.dictionarypro", started(a));

        // With checkActivities(true), an intent that matches no activity throws, and the activity
        // answers that with the Disconnected toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(dialog, cn.pedant.SweetAlert.R.id.confirm_button);
        assertEquals("Disconnected", toast());
    }

    @Test
    public void makeFriendsOpensTheGroup() {
        MainActivity a = start();
        a.mBinding.btMakefriend.performClick();
        view("https://community.example/groups/dictionary", started(a));
    }

    @Test
    public void rateUsOpensTheStorePage() {
        MainActivity a = start();
        a.mBinding.btRateus.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate application", shadowOf(dialog).getTitle().toString());
        // The main looper is idled so that any work the click posts runs before the started intent
        // is read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(started(a).getDataString().endsWith("id=vn.eldarix.cambridge"));
    }

    @Test
    public void backTwiceWithinTwoSecondsAsksToClose() {
        MainActivity a = start();
        a.onBackPressed();
        assertEquals("Please click BACK again to exit", toast());
        // After 2001 ms the two-second window has passed, so the next press acts as a first press
        // again and shows a second toast without a dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2001));
        a.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(ShadowDialog.getLatestDialog());

        // This press comes within two seconds of the last one, so the close dialog appears.
        a.onBackPressed();
        assertEquals("Close the app!", sweet().getTitleText());
        click(sweet(), cn.pedant.SweetAlert.R.id.cancel_button);
        assertEquals("Rate application", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        a.onBackPressed();
        SweetAlertDialog close = sweet();
        click(close, cn.pedant.SweetAlert.R.id.confirm_button);
        assertTrue(a.isFinishing());
    }

    @Test
    public void updateCheckRunsOnStartAndResumeWithoutAFlow() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // A pause and resume cycle followed by idling must still start no IntentSender request.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(controller.get()).getLastIntentSenderRequest());
    }

    @Test
    public void prefilledWordIsLookedUp() {
        // The values are set before start() because the activity reads them during setup; finally
        // resets them even when an assertion fails.
        Tam.setMa("river");
        Tam.setPressButton(true);
        try {
            MainActivity a = start();
            assertEquals("river", a.mBinding.etWord.getText().toString());
            assertEquals(CAMBRIDGE + "river", loaded(a));
        } finally {
            Tam.setMa(null);
            Tam.setPressButton(false);
        }
    }

    @Test
    public void progressDialogShowsAndHides() {
        MainActivity a = start();
        // The dialog taken as the latest one shown must be the same one that hideProgressDialog
        // hides.
        a.showProgressDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProgressDialog && dialog.isShowing());
        a.hideProgressDialog();
        assertFalse(dialog.isShowing());
    }
}
