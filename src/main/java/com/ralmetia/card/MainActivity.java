/*
 * Launch screen. It first checks for a saved session and sends a user without one to login,
 * closing itself. Otherwise it shows a five-tab layout in which a RadioGroup picks the tab. The
 * position of the checked radio button becomes the tab index. showTab then swaps fragments in
 * flContent by the tags "tab0" to "tab4", so the fragment manager itself holds each tab between
 * switches.
 */
package com.ralmetia.card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.ralmetia.card.center.view.LoginActivity;
import com.ralmetia.card.center.view.MineFragment;
import com.ralmetia.card.common.base.BaseActivity;
import com.ralmetia.card.find.view.FindFragment;
import com.ralmetia.card.home.view.HomeFragment;
import com.ralmetia.card.mkey.view.MKeyFragment;
import com.ralmetia.card.mservice.view.MServiceFragment;

/**
 * The launcher: the five tabs for a signed-in user, otherwise the login screen.
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getUser reads and deserializes the prefs on its first call, so this check also works in
        // a fresh process. The return after finish keeps the layout from being set on an activity
        // that is closing.
        if (UserSession.getInstance().getUser() == null) {
            LoginActivity.start(context);
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        applyTransparentStatusBar();
        ((RadioGroup) findViewById(R.id.rgTabs)).setOnCheckedChangeListener(this);
        // Shows tab 0, which is HomeFragment through the default branch of newTab, without waiting
        // for a check change from the group.
        showTab(0);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The index is the button's position among the group's children, so the buttons must be
        // direct children in tab order. For example, checking the third button gives index 2,
        // which is MServiceFragment.
        showTab(group.indexOfChild(group.findViewById(checkedId)));
    }

    /** Each tab is made the first time it is shown; a tab left is detached, and attached again builds its view anew. */
    private void showTab(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The bound 5 matches cases 0 to 4 of newTab. Every other tab is detached in the same
        // transaction, so only one tab is attached at a time.
        for (int i = 0; i < 5; i++) {
            Fragment tab = fm.findFragmentByTag("tab" + i);
            if (i != index) {
                if (tab != null) ft.detach(tab);
            } else if (tab != null) {
                ft.attach(tab);
            } else {
                // The index-based tag is how later calls find this fragment again instead of
                // adding a second one.
                ft.add(R.id.flContent, newTab(i), "tab" + i);
            }
        }
        ft.commit();
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 1: return new MKeyFragment();
            case 2: return new MServiceFragment();
            case 3: return new FindFragment();
            case 4: return new MineFragment();
            // Covers index 0 and any index outside 1 to 4, including -1, which indexOfChild
            // returns for a view that is not a child.
            default: return new HomeFragment();
        }
    }
}
