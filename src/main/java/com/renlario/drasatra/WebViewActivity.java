/*
 * Shows a web page in a WebView and can offer it for sharing from the action bar. The URL and
 * titles come from intent extras, with a default guide page when no URL extra is given, and a null
 * action bar title hides the action bar. The share intent, built from the article title and URL,
 * is attached both in onCreate and in onCreateOptionsMenu, because the share provider exists only
 * once the menu is inflated. Each resume creates a screen session object, which the next pause
 * logs.
 */
package com.renlario.drasatra;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ShareActionProvider;

import app.core.BaseActivity;
import app.analytics.screens.NewsDetailScreenSession;

import com.renlario.juicenetenterprise.R;

public class WebViewActivity extends BaseActivity
{
    /**
     * Holds the default page unless the intent carries web_page_url_extra_key, whose value
     * replaces it even when that value is null.
     */
    public String webPageUrl;
    public static final int INITIAL_VALUE = 0;
    public ShareActionProvider shareActionProvider;
    public String actionBarTitle;
    public String articleTitle;
    public NewsDetailScreenSession sessionHelper;

    /**
     * Sends plain text, with the page URL as the body and as subject the article title, or the
     * sharing_news_title string when there is none.
     */
    public final Intent createShareIntent(){
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        String title = this.articleTitle;
        if (title == null){
            title = this.getString(R.string.sharing_news_title);
        }

        shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        shareIntent.putExtra(Intent.EXTRA_TEXT, webPageUrl);
        return shareIntent;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_install_guide);
        Intent i= getIntent();
        this.webPageUrl = "http://charger.example/quick_starting_guide/";

        if (i!=null){
            if(i.hasExtra("web_page_url_extra_key")){
                this.webPageUrl = i.getExtras().getString("web_page_url_extra_key");
            }

            if (i.hasExtra("action_bar_extra_key")){
                this.actionBarTitle = i.getExtras().getString("action_bar_extra_key");
            }

            if (i.hasExtra("article_title_extra_key")){
                this.articleTitle = i.getExtras().getString("article_title_extra_key");
            }
        }

        WebView helloWebView = this.findViewById(R.id.install_guide_view);
        helloWebView.loadUrl(this.webPageUrl);

        ActionBar actionBar = this.getActionBar();
        // Without a title the bar is hidden, so neither the Up button nor the share item is
        // visible.
        if (this.actionBarTitle == null){
            actionBar.hide();
        }else{
            actionBar.setTitle(this.actionBarTitle);
            actionBar.setDisplayHomeAsUpEnabled(true);
            Intent shareIntent = this.createShareIntent();
            // Set only when the menu already exists; otherwise onCreateOptionsMenu attaches the
            // same intent after inflating.
            if (this.shareActionProvider != null) {
                this.shareActionProvider.setShareIntent(shareIntent);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = this.getMenuInflater();
        menuInflater.inflate(R.menu.web_menu, menu);
        MenuItem shareItem = menu.findItem(R.id.menu_item_share);
        this.shareActionProvider = (ShareActionProvider)shareItem.getActionProvider();
        Intent shareIntent = this.createShareIntent();
        if (this.shareActionProvider != null) {
            this.shareActionProvider.setShareIntent(shareIntent);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        switch(item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Up finishes the activity, and the item still goes to the superclass, whose
                // result is returned.
                this.finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause(){
        super.onPause();
        // sessionHelper is null before the first onResume. Each resume replaces it, so each pause
        // logs the session started by the latest resume.
        if(this.sessionHelper != null){
            this.sessionHelper.logSession(this);
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        this.sessionHelper = new NewsDetailScreenSession();
    }
}
