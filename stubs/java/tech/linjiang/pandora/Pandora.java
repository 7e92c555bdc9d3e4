/*
 * Stand-in for the Pandora debug tool (tech.linjiang.pandora, not served by any registry). Its
 * interceptor passes each request on and notes it (method, URL, status, time); open() shows the
 * panel, a plain screen listing the noted requests, newest first.
 */
package tech.linjiang.pandora;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.IOException;
import java.util.LinkedList;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class Pandora {
    private static final Pandora INSTANCE = new Pandora();
    private static final int MAX_RECORDS = 100;
    private final LinkedList<String> mRecords = new LinkedList<>();

    private final Interceptor mInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            long start = System.currentTimeMillis();
            String line = request.method() + " " + request.url();
            try {
                Response response = chain.proceed(request);
                record(line + "\n  " + response.code() + "  " + (System.currentTimeMillis() - start) + "ms");
                return response;
            } catch (IOException e) {
                record(line + "\n  " + e);
                throw e;
            }
        }
    };

    public static Pandora get() {
        return INSTANCE;
    }

    public Interceptor getInterceptor() {
        return mInterceptor;
    }

    /**
     * Opens the panel from the running application.
     */
    public void open() {
        Context context;
        try {
            context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        context.startActivity(new Intent(context, PanelActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Only the newest 100 one-line summaries are kept: method, URL, then the status and time or
     * the error. Pandora itself keeps each request's headers and bodies for its network panel.
     */
    private synchronized void record(String line) {
        mRecords.addFirst(line);
        if (mRecords.size() > MAX_RECORDS) {
            mRecords.removeLast();
        }
    }

    private synchronized String records() {
        StringBuilder text = new StringBuilder("Pandora · 网络请求\n\n");
        for (String record : mRecords) {
            text.append(record).append("\n\n");
        }
        return text.toString();
    }

    public static class PanelActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            TextView text = new TextView(this);
            int padding = (int) (16 * getResources().getDisplayMetrics().density);
            text.setPadding(padding, padding, padding, padding);
            text.setText(get().records());
            ScrollView scroll = new ScrollView(this);
            scroll.addView(text);
            setContentView(scroll);
        }
    }
}
