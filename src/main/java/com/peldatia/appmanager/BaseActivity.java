/*
 * Shows one screen at a time in a fresh ListView: first the sources that ProviderFactory returns
 * for the codes Prefs.mode picks, then, after a tap, that source's header rows above its items.
 * The provider field is the only state shared between the two screens. It is null while the
 * sources are shown and holds the tapped source while its items are shown, and onItemClick,
 * onBackPressed and the row adapter all branch on it. Back from a source rebuilds the source list;
 * back from the sources leaves the activity.
 */
package com.peldatia.appmanager;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.mocoplex.adlib.AdlibConfig;
import com.mocoplex.adlib.AdlibManager;
import com.peldatia.android.appmanager.library.R;
import com.peldatia.appmanager.info.Info;
import com.peldatia.appmanager.provider.Provider;
import com.peldatia.appmanager.provider.ProviderFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen: the sources that Prefs.mode picks; a tap on one shows its header rows and its list,
 * and back returns to the sources.
 */
public class BaseActivity extends Activity implements AdapterView.OnItemClickListener {

    private Provider provider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FlurryAgent.init(this, Flurry.API_KEY);
        initAds();
        showSources();
    }

    public void initAds() {
        AdlibManager.start(this, AdlibConfig.getInstance().getAdlibKey());
    }

    private void showSources() {
        List<Integer> codes = new ArrayList<Integer>();
        if (Prefs.mode == 1) {
            // Every integer from THEME_ALL through THEME_DODOL_CALENDAR is asked for, so the theme
            // codes in that range are taken as consecutive; the font code is appended after them.
            for (int code = ProviderFactory.THEME_ALL; code <= ProviderFactory.THEME_DODOL_CALENDAR; code++) {
                codes.add(code);
            }
            codes.add(ProviderFactory.THEME_FONT);
        } else {
            codes.add(ProviderFactory.APK);
            codes.add(ProviderFactory.INSTALLED);
        }

        List<Object> rows = new ArrayList<Object>();
        for (int code : codes) {
            try {
                Provider source = ProviderFactory.getProvider(this, code);
                // A code the factory answers with null is left off the screen instead of showing
                // an empty row.
                if (source != null) {
                    rows.add(source);
                }
            } catch (Exception e) {
                // A factory failure is rethrown unchecked, so one failing source stops the whole
                // screen from being built.
                throw new RuntimeException(e);
            }
        }
        // Null marks the source screen; the adapter and the back handling rely on it.
        provider = null;
        show(new ArrayList<View>(), rows);
    }

    private void showSource(Provider source) {
        provider = source;
        // Copied into a list of Object because the adapter holds sources and items alike.
        show(source.getHeaderViews(this), new ArrayList<Object>(source.getList(this)));
    }

    private void show(List<View> headerViews, List<Object> rows) {
        ListView listView = new ListView(this);
        for (View headerView : headerViews) {
            listView.addHeaderView(headerView);
        }
        listView.setAdapter(new RowAdapter(rows));
        listView.setOnItemClickListener(this);
        setContentView(listView);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions count the header rows too; those were added without a data object, so a tap on
        // one matches neither branch.
        Object row = parent.getItemAtPosition(position);
        if (row instanceof Provider) {
            showSource((Provider) row);
        } else if (row instanceof Info) {
            // Items only appear while provider is set, so the tap goes to the source that listed
            // them.
            provider.onItemClick(this, (Info) row);
        }
    }

    @Override
    public void onBackPressed() {
        if (provider != null) {
            showSources();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * A source's icon and name, or an item's preview (its icon when it has none) and name.
     */
    private class RowAdapter extends ArrayAdapter<Object> {

        RowAdapter(List<Object> rows) {
            super(BaseActivity.this, 0, rows);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Both row kinds share one layout, so any recycled view can be rebound.
            View rowView = convertView != null ? convertView : View.inflate(getContext(), R.layout.listheaderview, null);
            ImageView imageView = (ImageView) rowView.findViewById(R.id.imageView_Icon);
            TextView textView = (TextView) rowView.findViewById(R.id.textView_appName);
            Object row = getItem(position);
            if (row instanceof Provider) {
                imageView.setImageResource(((Provider) row).getIconResId());
                textView.setText(((Provider) row).getName());
            } else {
                Info info = (Info) row;
                // This branch runs only on a source's screen, where provider is set.
                Drawable preview = provider.getThumbnail(getContext(), info);
                imageView.setImageDrawable(preview != null ? preview : info.getIcon());
                textView.setText(info.getName());
            }
            return rowView;
        }
    }
}
