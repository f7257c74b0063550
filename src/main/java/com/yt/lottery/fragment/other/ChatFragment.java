/*
 * Runs a chat screen: the user's text is shown at once and sent as a URL-encoded GET query to a
 * remote chat service, then the reply text or a fixed not-found line is added below it.
 * onViewCreated wires the list, button and input to a ChatAdapter over the list field, and a send
 * click calls getMsg. The OkHttp callback runs off the main thread and passes the text to
 * mHandler. mHandler is bound to the looper of the thread that creates the fragment, adds the
 * reply on that thread and scrolls to the last row.
 */
package com.yt.lottery.fragment.other;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.yt.lottery.R;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ChatFragment extends Fragment {
    /**
     * Base address of the chat query; getMsg appends the encoded user text directly after info=.
     */
    private static final String URL = "http://www.tuling123.com/openapi/api?key=YOUR_TULING_API_KEY&info=";
    private ChatAdapter mAdapter;
    /**
     * Kept across views and passed to each new ChatAdapter, so earlier messages are still there
     * when the view is rebuilt.
     */
    private List<ChatBean> list = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated into the container without attaching it; the child views are looked up later in
        // onViewCreated.
        return inflater.inflate(R.layout.fragment_chat, container, false);
    }

    protected ListView chatListView = null;
    protected Button chatSendButton = null;
    protected EditText editText = null;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        chatListView = (ListView) view.findViewById(R.id.chat_list);
        chatSendButton = (Button) view.findViewById(R.id.chat_bottom_sendbutton);
        editText = (EditText) view.findViewById(R.id.chat_bottom_edittext);

        // The greeting is added only to an empty list, because the list field outlives the view.
        if (list.isEmpty()) list.add(new ChatBean(false, "您好，001号客服为您服务"));
        // A new adapter is built for every view over the same list field.
        mAdapter = new ChatAdapter(list, getContext());
        chatListView.setAdapter(mAdapter);
        chatSendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String myword = editText.getText().toString();
                // Empty input sends nothing, but whitespace-only text is still sent.
                if (myword.length() == 0)
                    return;
                // The field is cleared and the user's line is shown before the request goes out.
                editText.setText("");
                mAdapter.addMsg(new ChatBean(true, myword));
                //设置定位到最后一行
                chatListView.setSelection(list.size() - 1);
                getMsg(myword);
            }
        });
    }

    private Handler mHandler = new Handler() {
        // An empty or null obj adds nothing, so a successful reply whose text field is missing is
        // dropped without any message.
        public void handleMessage(Message msg) {
            String txt = (String) msg.obj;
            if (!TextUtils.isEmpty(txt)) {
                mAdapter.addMsg(new ChatBean(false, txt));
                //设置定位到最后一行
                chatListView.setSelection(list.size() - 1);
            }
        }
    };

    private void getMsg(String myword) {
        // A new client is built for each message, with 5-second connect, read and write timeouts;
        // a timeout ends in onFailure.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS).writeTimeout(5, TimeUnit.SECONDS).build();
        String info;
        try {
            // A space becomes + and each non-ASCII character becomes its UTF-8 bytes as %XX
            // escapes; the raw text is used only if UTF-8 were unsupported.
            info = URLEncoder.encode(myword, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            info = myword;
        }
        Request.Builder builders = new Request.Builder();
        Request request = builders.url(URL + info).get().build();
        Call call = client.newCall(request);
        // enqueue runs the callbacks on an OkHttp worker thread, so results go through mHandler
        // instead of touching views here.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // obtainMessage(0) takes a pooled Message already aimed at mHandler; handleMessage
                // never reads the what value 0.
                Message message = mHandler.obtainMessage(0);
                message.obj = "找不到相关内容";
                mHandler.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String strv = response.body().string();
                    // Gson fills Msg from the JSON fields code and text; a missing field stays 0
                    // or null.
                    Msg msg = new Gson().fromJson(strv, Msg.class);
                    // A code other than 100000, a body that parses to null, or any exception all
                    // show the same not-found text, as does a failed request.
                    if (msg == null || msg.code != 100000) {
                        Message message = mHandler.obtainMessage(0);
                        message.obj = "找不到相关内容";
                        mHandler.sendMessage(message);
                    } else {
                        Message message = mHandler.obtainMessage(0);
                        message.obj = msg.text;
                        mHandler.sendMessage(message);
                    }
                } catch (Exception e) {
                    Message message = mHandler.obtainMessage(0);
                    message.obj = "找不到相关内容";
                    mHandler.sendMessage(message);
                }
            }
        });
    }


    /**
     * Shape of the JSON reply: only code 100000 leads to text being shown, and text carries the
     * answer.
     */
    class Msg {
        public long code;
        public String text;
    }
}
