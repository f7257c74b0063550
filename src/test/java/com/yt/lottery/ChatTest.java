/*
 * Robolectric tests of the chat screen. Each test types lines, presses send, waits for the list to
 * grow and reads back every row. One test opens MainActivity's chat tab against the server Host
 * starts; the other hosts ChatFragment alone behind a local HTTP proxy whose reply the test
 * changes between sends.
 */
package com.yt.lottery;

import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.yt.lottery.activity.MainActivity;
import com.yt.lottery.fragment.other.ChatFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * HELLO is expected as the first row before anything is sent. NONE is expected as the reply
     * when the answer has another code or is not JSON.
     */
    static final String HELLO = "您好，001号客服为您服务", NONE = "找不到相关内容";

    @Test
    public void chatTabGreetsAndAnswersTypedLinesButSendsNoEmptyOne() throws Exception {
        StubServer server = Host.startServer(null);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.llChat).performClick();
            Host.run(100);
            send(main, "你好");
            // The expected reply quotes the sent text and its length: 2 characters for 你好.
            assertEquals(Arrays.asList(HELLO, "你好", "您好，关于“你好”，客服已收到，共2个字"), rows(main));
            send(main, "");
            // An empty line adds neither a user row nor a reply, so the count stays at the
            // greeting plus one exchange.
            assertEquals(3, rows(main).size());
        } finally {
            server.stop();
        }
    }

    @Test
    public void chatShowsNotFoundForAnotherCodeOrABodyThatIsNotJson() throws Exception {
        // A one-element array, so the handler lambda reads whatever body the test set last.
        final String[] body = {"{\"code\":40004,\"text\":\"x\"}"};
        HttpServer proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        proxy.createContext("/", ex -> {
            byte[] b = body[0].getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        proxy.start();
        // Routes the app's plain HTTP through the proxy. The properties are cleared in finally so
        // that later tests in the same JVM are not routed through it.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + proxy.getAddress().getPort());
        try {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ChatFragment()).commitNow();
            send(activity, "a");
            body[0] = "not json";
            send(activity, "b");
            assertEquals(Arrays.asList(HELLO, "a", NONE, "b", NONE), rows(activity));
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            proxy.stop(0);
        }
    }

    private static void send(FragmentActivity activity, String text) throws InterruptedException {
        ListView list = activity.findViewById(R.id.chat_list);
        int before = list.getCount();
        ((EditText) activity.findViewById(R.id.chat_bottom_edittext)).setText(text);
        activity.findViewById(R.id.chat_bottom_sendbutton).performClick();
        // Waits in 100 ms steps until two rows have arrived, the user's line and the reply. It
        // allows at most 300 steps (30 s) for text, but only 10 steps (1 s) for an empty line,
        // where no rows are expected.
        for (int i = 0; i < (text.isEmpty() ? 10 : 300) && list.getCount() < before + 2; i++) {
            Host.run(100);
        }
    }

    private static List<String> rows(FragmentActivity activity) {
        ListView list = activity.findViewById(R.id.chat_list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // Each row is rebuilt with a null convertView, so the text read is what the adapter
            // binds now.
            rows.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tvMsg)).getText().toString());
        }
        return rows;
    }
}
