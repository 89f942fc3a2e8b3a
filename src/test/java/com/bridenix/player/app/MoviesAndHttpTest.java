/*
 * Runs the app's screens under Robolectric against a local MockWebServer and checks two paths. In
 * the first, PlayActivity with type "movies" fetches a page, pulls movie links out of its HTML and
 * plays the tapped one. In the second, ApiRequest sends GET, POST, PUT and DELETE calls and
 * reports back through an ApiCallback. A fresh server starts on a free loopback port before each
 * test and shuts down after it. Replies arrive asynchronously, so tests poll with LaunchApp.settle
 * until a result shows up, giving up after 100 rounds of about 50 ms.
 */
package com.bridenix.player.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class MoviesAndHttpTest {
    /**
     * JUnit makes a new test instance for each test, so every test gets its own server, and queued
     * responses or recorded requests never carry over.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; server.url later builds addresses on whatever
        // port was chosen.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** Keeps what the call reports: tag, then body and headers, or the error message. */
    static class Result implements ApiCallback {
        /**
         * Both callbacks set tag, so send reads a null tag as no answer yet; of body and error,
         * the one for the path not taken stays null.
         */
        String tag, body, error;
        HashMap<String, Object> headers;

        @Override
        public void onSuccess(String tag, String response, HashMap<String, Object> headers) {
            this.tag = tag;
            this.body = response;
            this.headers = headers;
        }

        @Override
        public void onError(String tag, String e) {
            this.tag = tag;
            this.error = e;
        }
    }

    private static String movie(String url, String params, String name) {
        return "<li><a class=\"hoverable activable\" target=\"_blank\" href=\"" + url + "&amp;" + params
                + "\"><i class=\"fa fa-play\"></i> " + name + "</a></li>";
    }

    /**
     * A MainActivity is built only to serve as the Context for ApiRequest; every call carries
     * param q="a b" and header X-Key: k1.
     */
    private static Result send(String method, String url) throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ApiRequest request = new ApiRequest(activity);
        request.getParams().put("q", "a b");
        request.getHeaders().put("X-Key", "k1");
        Result result = new Result();
        request.send(method, url, "tag", result);
        // Stops as soon as either callback has set the tag, or after about 100 × 50 ms.
        for (int i = 0; i < 100 && result.tag == null; i++) {
            LaunchApp.settle(50);
        }
        return result;
    }

    @Test
    public void moviesAreScrapedFromThePageAndATapPlaysOne() throws Exception {
        server.enqueue(new MockResponse().setBody("<ul>" + movie("http://m/1.mp4?a=1", "t=x", "First")
                + movie("http://m/2.mp4?a=2", "t=y", "Second") + "</ul>"));
        // Reuses PlayerTest's channel extras; putExtra replaces the earlier type "channel" with
        // "movies", so the url is treated as a page to scrape.
        Intent intent = PlayerTest.channel(server.url("/movies").toString(), "", "", "").putExtra("type", "movies");
        PlayActivity activity = Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
        // Polls until movieList fills from the scraped page.
        for (int i = 0; i < 100 && activity.movieList.isEmpty(); i++) {
            LaunchApp.settle(50);
        }

        assertEquals("/movies", server.takeRequest().getPath());
        assertEquals(List.of("http://m/1.mp4?a=1", "http://m/2.mp4?a=2"), activity.movieUrls);
        assertEquals(List.of("t=x", "t=y"), activity.movieParams);
        assertEquals("Second", activity.movieList.get(1).get("name"));
        assertEquals(2, activity.listView.getAdapter().getCount());

        // Row 1 is the second movie; settle(800) covers the delay before the player switches.
        shadowOf(activity.listView).performItemClick(1);
        LaunchApp.settle(800);

        assertEquals("http://m/2.mp4?a=2&t=y", activity.player.getMediaSource().mediaItem.uri);
        assertTrue(activity.player.getPlayWhenReady());
        View row = activity.listView.getAdapter().getView(1, null, activity.listView);
        assertTrue(row.findViewById(R.id.linear).getBackground() instanceof ActiveBackgroundDrawable);

        // A page without movie links keeps the list as it was.
        activity.handleApiResponse("<ul></ul>");
        LaunchApp.settle(300);
        assertEquals(2, activity.movieList.size());
    }

    @Test
    public void getSendsParamsAsQueryAndHandsBackBodyAndHeaders() throws Exception {
        server.enqueue(new MockResponse().setBody("  hello \n").addHeader("X-Reply", "r1"));

        // GET puts params in the query string with the space encoded as %20, so "a b" arrives as
        // "/api?q=a%20b".
        Result result = send(ApiClient.METHOD_GET, server.url("/api").toString());

        RecordedRequest request = server.takeRequest();
        assertEquals("GET", request.getMethod());
        assertEquals("/api?q=a%20b", request.getPath());
        assertEquals("k1", request.getHeader("X-Key"));
        assertEquals("tag", result.tag);
        // The body "  hello \n" comes back trimmed to "hello", and reply headers are handed over
        // by name.
        assertEquals("hello", result.body);
        assertEquals("r1", result.headers.get("X-Reply"));
    }

    @Test
    public void otherMethodsSendParamsAsAForm() throws Exception {
        // POST, PUT and DELETE leave the path bare and send the same encoded "q=a%20b" as a form
        // body.
        for (String method : new String[] {ApiClient.METHOD_POST, ApiClient.METHOD_PUT, ApiClient.METHOD_DELETE}) {
            server.enqueue(new MockResponse().setBody("ok"));

            Result result = send(method, server.url("/api").toString());

            RecordedRequest request = server.takeRequest();
            assertEquals(method, request.getMethod());
            assertEquals("/api", request.getPath());
            assertEquals("q=a%20b", request.getBody().readUtf8());
            assertEquals("k1", request.getHeader("X-Key"));
            assertEquals("ok", result.body);
        }
    }

    @Test
    public void failuresAndMalformedUrlsReachOnError() throws Exception {
        String closed = server.url("/gone").toString();
        // With the server shut down, the connection fails, and onError must still get the tag.
        server.shutdown();

        Result failed = send(ApiClient.METHOD_GET, closed);
        assertEquals("tag", failed.tag);
        assertNotNull(failed.error);

        // For GET the message is checked word for word; for POST only that some error arrived.
        Result malformed = send(ApiClient.METHOD_GET, "not a url");
        assertEquals("unexpected url: not a url", malformed.error);
        assertNotNull(send(ApiClient.METHOD_POST, "not a url").error);
    }
}
