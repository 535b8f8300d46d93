/*
 * Hosts one drawer screen chosen by an integer in the launching intent. A value of 1 shows
 * DownloadMapsFragment, 2 shows PaymentReportFragment, and 0 or any other value shows
 * AboutUsFragment.
 */
package com.jalrito.beedriver.ui.main.drawerMenu;


import com.jalrito.beedriver.R;
import com.jalrito.beedriver.ui.base.BaseActivity;
import com.jalrito.beedriver.utils.Constant;

public class DrawerSharedActivity extends BaseActivity {

    /**
     * Set by initView and read by setFragmentPlace. If setFragmentPlace runs first, type keeps its
     * default of 0 and the about screen is shown.
     */
    private int type;


    @Override
    protected void initToolbar() {
        setToolbar(true, "BeeOrder");
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_shard_drawer;
    }

    @Override
    public void initView() {
        // A missing extra also gives 0, which selects the about screen.
        type = getIntent().getIntExtra(Constant.drawerType,0);
    }

    @Override
    public void setFragmentPlace() {
        // fragmentPlace is assigned before any show_fragment call.
        fragmentPlace = findViewById(R.id.container);
        switch (type){
            case 0:
               show_fragment(new AboutUsFragment());
                break;
            case 1:
                show_fragment(new DownloadMapsFragment());
                break;
            case 2:
                show_fragment(new PaymentReportFragment());
                break;
            default:
                show_fragment(new AboutUsFragment());
        }
    }
}
