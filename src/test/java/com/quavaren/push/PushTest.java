/*
 * Robolectric tests of the push topics page and of links carried by pushes. FakeHosts answers the
 * push server's topics, devices and subscriptions endpoints with canned replies and records every
 * request. The tests click topic switches and the master switch, then read back the request lines
 * and bodies. Reopening the page after a change checks that the new state outlives the page. The
 * last test opens MainActivity with a push link and counts toasts across a recreation.
 */
package com.quavaren.push;

import android.content.Intent;
import android.view.View;
import android.widget.Switch;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quavaren.praiselive.AppTestSupport;
import com.quavaren.praiselive.FakeHosts;
import com.quavaren.praiselive.MainActivity;
import com.quavaren.praiselive.MenuHolderActivity.MenuHolderActivity;
import com.quavaren.praiselive.R;
import com.quavaren.praiselive.databinding.ItemTopicBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Push topics from the push server, and links that pushes carry. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private static final String SERVER = "https://push.quavaren.example/api/";
    private FakeHosts hosts;

    @Before
    public void setUp() throws Exception {
        hosts = new FakeHosts();
        // Two topics come back: id 11 is subscribed and id 12 is not, so the first row's switch
        // starts on and the second row's starts off.
        hosts.serve(SERVER + "topics", () -> new MockResponse().setBody("["
                + "{\"id\":11,\"name\":\"Station news\",\"description\":\"What is new on air\",\"subscribed\":true},"
                + "{\"id\":12,\"name\":\"Concerts\",\"description\":\"Events near you\",\"subscribed\":false}]"));
        // The devices and subscriptions endpoints answer with empty responses; the tests only
        // inspect the requests sent to them.
        hosts.serve(SERVER + "devices", () -> new MockResponse());
        hosts.serve(SERVER + "subscriptions", () -> new MockResponse());
        AppTestSupport.bindMediaService();
    }

    @After
    public void tearDown() throws Exception {
        hosts.close();
    }

    private static View openPage() {
        // The frgToLoad extra of 7 makes MenuHolderActivity show the page that holds the topics
        // list.
        Intent open = new Intent(AppTestSupport.app(), MenuHolderActivity.class).putExtra("frgToLoad", 7);
        MenuHolderActivity activity = Robolectric.buildActivity(MenuHolderActivity.class, open).setup().get();
        AppTestSupport.idle();
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        RecyclerView list = page.getView().findViewById(R.id.notications_rv);
        // The topics arrive asynchronously, so the test waits until the adapter holds both rows
        // from the canned reply.
        AppTestSupport.idleUntil("the topics", () -> list.getAdapter().getItemCount() == 2);
        return page.getView();
    }

    private static ItemTopicBinding row(View page, int position) {
        RecyclerView list = page.findViewById(R.id.notications_rv);
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private String lastBody(String path) {
        // Returns the body of the newest request to the path; the tests check its form-encoded
        // tail with endsWith.
        return hosts.requestsFor(SERVER + path).get(hosts.requestsFor(SERVER + path).size() - 1).getBody().readUtf8();
    }

    @Test
    public void topicsAreListedSubscribedAndPushSwitchedOffAndOn() {
        View page = openPage();
        // The first topics request must carry app, client, package and instance in its query
        // string.
        assertTrue(hosts.requestsFor(SERVER + "topics").get(0).getRequestLine()
                .contains("app=com.quavaren.praiselive.full&client=praiselive-android&package=com.quavaren.praiselive.full&instance="));
        assertEquals("Station news", row(page, 0).textTopicName.getText().toString());
        assertEquals("What is new on air", row(page, 0).textTopicDescription.getText().toString());
        assertTrue(row(page, 0).switchTopic.isChecked());
        assertEquals("Concerts", row(page, 1).textTopicName.getText().toString());
        assertFalse(row(page, 1).switchTopic.isChecked());

        // Clicking the unchecked Concerts row should post topic 12 with subscribed=true.
        row(page, 1).switchTopic.performClick();
        AppTestSupport.idleUntil("the subscription", () -> !hosts.requestsFor(SERVER + "subscriptions").isEmpty());
        assertTrue(lastBody("subscriptions").endsWith("&topic=12&subscribed=true"));
        // The fake server still answers subscribed false for topic 12, so a checked switch on the
        // reopened page must come from state the app kept itself.
        assertTrue(row(openPage(), 1).switchTopic.isChecked());

        Switch master = page.findViewById(R.id.switch_topic);
        View list = page.findViewById(R.id.notications_rv);
        // The count is taken first so that each wait below counts only the device requests made by
        // the next click.
        int before = hosts.requestsFor(SERVER + "devices").size();
        master.performClick();
        // The list is hidden as soon as the master switch is clicked, before the devices request
        // completes.
        assertEquals(View.GONE, list.getVisibility());
        AppTestSupport.idleUntil("push off", () -> hosts.requestsFor(SERVER + "devices").size() == before + 1);
        assertTrue(lastBody("devices").endsWith("&enabled=false"));
        // A newly opened page also hides the list, so the push-off state outlives the page it was
        // set on.
        assertEquals(View.GONE, openPage().findViewById(R.id.notications_rv).getVisibility());
        master.performClick();
        assertEquals(View.VISIBLE, list.getVisibility());
        AppTestSupport.idleUntil("push on", () -> hosts.requestsFor(SERVER + "devices").size() == before + 2);
        assertTrue(lastBody("devices").endsWith("&enabled=true"));
    }

    @Test
    public void activityOpenedFromAPushShowsItsLinkOnce() {
        Intent fromPush = new Intent(AppTestSupport.app(), MainActivity.class)
                .putExtra(Jacapush.EXTRA_LINK, "https://station.example/news/1");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, fromPush).setup();
        assertEquals("Got link: https://station.example/news/1", ShadowToast.getTextOfLatestToast());
        // recreate() rebuilds the activity with the same intent, and the toast count staying at 1
        // shows the link is shown only once.
        controller.recreate();
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
