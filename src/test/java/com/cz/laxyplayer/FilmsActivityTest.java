/*
 * Robolectric tests of the films list and film detail screens against the IPTV server started by
 * Stubs. They cover Xtream categories, the All view and search. They also cover hidden categories
 * stored through TinyDB, favourites kept per playlist in Room, and the play URL handed to
 * VideoPlayActivity. The last two tests cover a server that is down and an M3U playlist parsed
 * beforehand by MainActivity.
 */
package com.cz.laxyplayer;

import static com.cz.laxyplayer.TestScreens.app;
import static com.cz.laxyplayer.TestScreens.count;
import static com.cz.laxyplayer.TestScreens.row;
import static com.cz.laxyplayer.TestScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.laxyplayer.Activity.FilmDetailActivity;
import com.cz.laxyplayer.Activity.FilmsActivity;
import com.cz.laxyplayer.Activity.MainActivity;
import com.cz.laxyplayer.Activity.VideoPlayActivity;
import com.cz.laxyplayer.Model.MDMovies;
import com.cz.laxyplayer.RoomDatabse.RoomDB;
import com.cz.laxyplayer.Utlis.Constant;
import com.cz.laxyplayer.Utlis.SharedPrefs;
import com.cz.laxyplayer.Utlis.TinyDB;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import stubs.Stubs;

@RunWith(RobolectricTestRunner.class)
public class FilmsActivityTest {
    Stubs stubs;

    @Before
    public void setUp() throws Exception {
        stubs = new Stubs();
        TestScreens.registered(stubs);
    }

    @After
    public void tearDown() {
        stubs.stop();
    }

    @Test
    public void xtreamCategoriesFilmsSearchFavouritesAndDetail() {
        // Hides the category named "comedy" under the filmsList key; this must happen before
        // buildActivity, because the screen reads the key as it opens.
        new TinyDB(app()).putListString("filmsList", new ArrayList<>(Arrays.asList("comedy")));
        FilmsActivity screen = Robolectric.buildActivity(FilmsActivity.class).setup().get();
        RecyclerView categories = screen.findViewById(R.id.rvFilmsCategory);
        RecyclerView films = screen.findViewById(R.id.rvFilms);
        assertTrue(Stubs.idleUntil(() -> count(films) == 3));
        // Only one category row remains once the hidden one is dropped, yet All still lists three
        // films.
        assertEquals(1, count(categories));
        row(categories, 0).performClick();
        assertTrue(Stubs.idleUntil(() -> count(films) == 2));
        assertEquals("Action", text(screen, R.id.txtCategory));
        screen.findViewById(R.id.txtAll).performClick();
        assertTrue(Stubs.idleUntil(() -> count(films) == 3));
        ((EditText) screen.findViewById(R.id.edtSearch)).setText("laugh");
        // The search ignores case: "laugh" matches "Laugh Lines".
        assertTrue(Stubs.idleUntil(() -> count(films) == 1));

        row(films, 0).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(FilmDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The tapped film travels to the detail screen as a Parcelable under the "data" key.
        assertEquals("Laugh Lines", detail.<MDMovies>getParcelableExtra("data").name);

        FilmDetailActivity film = Robolectric.buildActivity(FilmDetailActivity.class, detail).setup().get();
        // Cast, director and rating arrive later from the server, so the test waits on the cast
        // before checking the rest.
        assertTrue(Stubs.idleUntil(() -> text(film, R.id.txtCast).equals("Cast of Laugh Lines")));
        assertEquals("Director of Laugh Lines", text(film, R.id.txtDirector));
        assertEquals("7", text(film, R.id.txtRating));
        film.findViewById(R.id.txtFavourite).performClick();
        assertTrue(film.findViewById(R.id.txtFavourite).isSelected());
        film.findViewById(R.id.txtPlay).performClick();
        Intent play = shadowOf(film).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        // The play URL is built as server/movie/username/password/stream id plus the extension,
        // here 502 and mp4.
        assertEquals(stubs.iptv.url() + "/movie/user1/pass1/502.mp4", play.getStringExtra("movie_data_url"));

        // The films screen re-reads favourites on each press, so the favourite added in the detail
        // screen shows here, and removing it there empties the view.
        screen.findViewById(R.id.lyFavourite).performClick();
        assertEquals(1, count(films));
        film.findViewById(R.id.txtFavourite).performClick();
        assertFalse(film.findViewById(R.id.txtFavourite).isSelected());
        screen.findViewById(R.id.lyFavourite).performClick();
        assertEquals(0, count(films));
    }

    @Test
    public void aRatingInWordsLeavesTheRestOfTheDetail() {
        MDMovies movie = new MDMovies();
        movie.name = "Hard Target";
        movie.stream_id = 503;
        // The extra is built by hand with only a name and a stream id. The detail must still load
        // from the server, and the play URL still ends in .mp4 although this object sets no
        // extension.
        FilmDetailActivity film = Robolectric.buildActivity(FilmDetailActivity.class, new Intent(app(), FilmDetailActivity.class).putExtra("data", movie)).setup().get();
        assertTrue(Stubs.idleUntil(() -> text(film, R.id.txtCast).equals("Cast of Hard Target")));
        film.findViewById(R.id.txtPlay).performClick();
        assertEquals(stubs.iptv.url() + "/movie/user1/pass1/503.mp4", shadowOf(film).getNextStartedActivity().getStringExtra("movie_data_url"));
    }

    @Test
    public void favouritesBelongToTheirPlaylist() {
        MDMovies movie = new MDMovies();
        movie.name = "Fast Road";
        movie.stream_id = 501;
        movie.playListId = 9;
        RoomDB.getInstance(app()).mainDao().insert(movie);
        FilmsActivity screen = Robolectric.buildActivity(FilmsActivity.class).setup().get();
        // The stored favourite belongs to playlist 9, which is not the current playlist at this
        // point, so the favourites view is empty.
        screen.findViewById(R.id.lyFavourite).performClick();
        assertEquals(0, count(screen.findViewById(R.id.rvFilms)));
        SharedPrefs.save(app(), "playListId", 9);
        // The playlist id is read again on each press, so switching it to 9 without reopening the
        // screen makes the film show.
        screen.findViewById(R.id.lyFavourite).performClick();
        assertEquals(1, count(screen.findViewById(R.id.rvFilms)));
    }

    @Test
    public void serverDownToastsAndEmptyAnswerShowsNothing() {
        stubs.iptv.stop();
        FilmsActivity screen = Robolectric.buildActivity(FilmsActivity.class).setup().get();
        assertTrue(Stubs.idleUntil(() -> "No response from server".equals(ShadowToast.getTextOfLatestToast())));
        // -1 rather than the 0 an emptied favourites view gives, so a failed load differs from an
        // empty result.
        assertEquals(-1, count(screen.findViewById(R.id.rvFilms)));
    }

    @Test
    public void m3uFilmsPlayTheirOwnUrl() {
        SharedPrefs.save(app(), "playerListType", "general");
        SharedPrefs.save(app(), "url", stubs.iptv.m3uPlaylistUrl());
        Robolectric.buildActivity(MainActivity.class).setup();
        // MainActivity parses the M3U into the static Constant lists, which FilmsActivity then
        // reads.
        assertTrue(Stubs.idleUntil(() -> Constant.movies_listCatChannel != null));
        FilmsActivity screen = Robolectric.buildActivity(FilmsActivity.class).setup().get();
        RecyclerView films = screen.findViewById(R.id.rvFilms);
        // No wait is needed here, because the films come from lists that are already parsed rather
        // than from a server call.
        assertEquals(3, count(films));
        row(screen.findViewById(R.id.rvFilmsCategory), 1).performClick();
        assertEquals("Comedy", text(screen, R.id.txtCategory));
        assertEquals(1, count(films));
        row(films, 0).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        FilmDetailActivity film = Robolectric.buildActivity(FilmDetailActivity.class, detail).setup().get();
        film.findViewById(R.id.txtPlay).performClick();
        // For an M3U film, the player gets the entry's own URL under "direct_source", not under
        // "movie_data_url".
        assertEquals(stubs.iptv.url() + "/movie/user1/pass1/502.mp4", shadowOf(film).getNextStartedActivity().getStringExtra("direct_source"));
    }
}
