/*
 * Builds its layout in code: a vertical column with the title text on top and a WebView below it.
 * A missing "title" extra leaves the text blank.
 */
package com.bralerix.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A web page: loads the extra "url" under the extra "title".
 */
public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("title"));
        page.addView(title);
        WebView web = new WebView(this);
        // A zero height with weight 1 makes the WebView fill whatever height the title leaves.
        page.addView(web, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(page);
        // The page starts loading only after the layout is set as content.
        web.loadUrl(getIntent().getStringExtra("url"));
    }
}
