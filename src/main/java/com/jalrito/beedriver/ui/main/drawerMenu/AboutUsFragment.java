/*
 * Shows an about screen whose text is "Bee Order V." followed by the installed app's version name
 * from the package manager. initViews finds the text view and initFragment fills it, so initViews
 * must already have run when initFragment is called; there are no events to wire up and no view
 * model.
 */
package com.jalrito.beedriver.ui.main.drawerMenu;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.jalrito.beedriver.R;
import com.jalrito.beedriver.ui.base.BaseFragment;

public class AboutUsFragment extends BaseFragment {
    private TextView aboutText;


    @Override
    protected void initViews() {
        // The text view is found through parent, not through this fragment's own view.
        aboutText = parent.findViewById(R.id.about_text);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected boolean onBackPressed() {
        // Returns true, unlike DownloadMapsFragment which returns false; what either value does is
        // decided in BaseActivity.onBackPressed.
        return true;
    }

    @Override
    protected void initFragment(Bundle savedInstanceState) {
        // For example, a versionName of "2.1" gives the text "Bee Order V.2.1".
        aboutText.setText("Bee Order V." + getVersionNum());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_about_us;
    }

    @Override
    protected Class getViewModel() {
        return null;
    }

    private String getVersionNum() {
        PackageInfo pInfo;
        // Fallback value, returned unchanged when the package lookup throws.
        String version = "1.0";
        try {
            // Flags of 0 ask only for the basic package info, which is enough to read versionName.
            pInfo = parent.getPackageManager().getPackageInfo(parent.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }
}
