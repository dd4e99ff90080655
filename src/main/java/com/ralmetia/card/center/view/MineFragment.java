/*
 * Shows the member-center screen: avatar, name, company and current park name, plus a set of
 * entries that each open another screen. Once the activity exists, it builds a
 * UserProfilePresenter, requests the user, and registers a receiver for the park-switch action.
 * The presenter answers through the UserEditCallback methods, and onUserLoaded chains a company
 * request. Picking a park in the dialog rewrites the shared base URL and prefs, then sends the
 * broadcast that this fragment's own receiver uses to refresh the label and reload the user.
 */
package com.ralmetia.card.center.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmetia.card.R;
import com.ralmetia.card.UserSession;
import com.ralmetia.card.center.callback.UserEditCallback;
import com.ralmetia.card.center.model.User;
import com.ralmetia.card.center.presenter.UserProfilePresenter;
import com.ralmetia.card.common.api.ServerUrls;
import com.ralmetia.card.common.base.BaseFragment;
import com.ralmetia.card.common.util.ImageLoader;
import com.ralmetia.card.common.util.PrefsUtil;
import com.ralmetia.card.common.util.ScreenUtil;
import com.ralmetia.card.common.util.StringUtil;
import com.ralmetia.card.home.dialog.PropertySelectDialog;
import com.ralmetia.card.home.model.MProperty;
import com.ralmetia.card.home.view.CarPaymentActivity;
import com.ralmetia.card.home.view.VisitorRecActivity;
import com.ralmetia.card.mservice.view.AddRepairActivity;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * @Description 会员模块——会员中心页面
 */
public class MineFragment extends BaseFragment implements UserEditCallback {

    @Bind(R.id.vzw)
    View vzw;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.ivImage)
    CircleImageView ivImage;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvCompany)
    TextView tvCompany;
    @Bind(R.id.tvYqName)
    TextView tvYqName;


    /**
     * Created in initData, so it is null until onActivityCreated has run; every load goes through
     * it.
     */
    private UserProfilePresenter presenter;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the layout attributes on the root of fragment_mine are not
        // applied against the container.
        View rootView = inflater.inflate(R.layout.fragment_mine, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here rather than in onCreateView because it needs the bound vzw and a context, and
        // both are in place by now.
        setStatusBarHeight();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume, so values saved to prefs or the session while another screen
        // was in front appear when the user returns.
        tvYqName.setText(PrefsUtil.getString("park_name"));
        User user = UserSession.getInstance().getUser();
        ImageLoader.loadImage(user.headUrl, ivImage);
        tvName.setText(user.name);

    }

    private void setStatusBarHeight() {
        //顶部占位区域高度设置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The cast assumes vzw sits inside a LinearLayout. On Lollipop and later the spacer
            // takes the status bar's height so the content below starts under it; older versions
            // hide the spacer.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vzw.getLayoutParams();
            layoutParams.height = ScreenUtil.getStatusBarHeight(context);
            vzw.setLayoutParams(layoutParams);
            vzw.setVisibility(View.VISIBLE);
        } else {
            vzw.setVisibility(View.GONE);
        }
    }
    /**
     * Answers every sender of the switch action, including showParkSwitcher in this same fragment,
     * so a switch made here also comes back through this path.
     */
    private BroadcastReceiver switchReceiver = new BroadcastReceiver(){
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A null or empty action is skipped before the comparison.
            if(!StringUtil.isEmpty(action)){
                if(action.equals("com.ralmetia.card.ACTION_SWITCH_YQ")){
                    tvYqName.setText(PrefsUtil.getString("park_name"));
                    loadUserInfo();
                }
            }
        }
    };

    private void initData(){
        tvTitle.setText("我的");
        // The presenter must exist before loadUserInfo uses it, which is why it is built first.
        presenter = new UserProfilePresenter(context, this);
        loadUserInfo();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ralmetia.card.ACTION_SWITCH_YQ");
        // Paired with the unregister in onDestroyView, so each created view registers the receiver
        // once and removes it once.
        context.registerReceiver(switchReceiver, filter);
    }

    private void loadUserInfo(){
        // getToken comes from the base class, and the result arrives later in onUserLoaded rather
        // than as a return value.
        presenter.loadUser(getToken());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        context.unregisterReceiver(switchReceiver);
        // Unbinding nulls the view fields, and the late-answer checks in onUserLoaded and
        // onCompanyLoaded rely on that.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.ivImage, R.id.llYueka, R.id.llJiaofei,  R.id.llKeyManager, R.id.llVisitorRec, R.id.llMyRepair, R.id.llMyPost, R.id.llMyComment,
            R.id.llFeedback, R.id.llAbout, R.id.llSetting, R.id.tvYqName})
    public void onViewClicked(View view) {
        // Every clickable view from the binder lands here; the id chooses the screen to open, and
        // an id with no case does nothing.
        switch (view.getId()) {
            //个人信息
            case R.id.ivImage:
                PersonalInfoActivity.start(context);
                break;
            //月卡管理
            case R.id.llYueka:
                CardManagerActivity.start(context);
                break;
            //车辆缴费
            case R.id.llJiaofei:
                CarPaymentActivity.start(context);
                break;
            //钥匙管理
            case R.id.llKeyManager:
                KeyManagerActivity.start(context);
                break;
            //访客记录
            case R.id.llVisitorRec:
                VisitorRecActivity.start(context);
                break;
            //我的报修
            case R.id.llMyRepair:
                AddRepairActivity.start(context);
                break;
            //我的发布
            case R.id.llMyPost:
                MyPostInfoActivity.start(context);
                break;
            //我的评论
            case R.id.llMyComment:
                MyCommentActivity.start(context);
                break;
            //意见反馈
            case R.id.llFeedback:
                FeedbackActivity.start(context);
                break;
            //关于我们
            case R.id.llAbout:
                AboutActivity.start(context);
                break;
            //设置
            case R.id.llSetting:
                SettingActivity.start(context);
                break;

            // The park label opens the switcher instead of another screen.
            case R.id.tvYqName:
                showParkSwitcher();
                break;
        }
    }

    /**
     * 显示园区切换对话框
     */
    private void showParkSwitcher(){
        // getParkList comes from the base class; the dialog calls back once a park is chosen.
        new PropertySelectDialog(context, getParkList(), new PropertySelectDialog.OnPropertySelectedListener() {
            @Override
            public void onPropertySelected(String park_url, String park_name,String park_number) {
                // The base URL is kept with a trailing slash, so the chosen url gets one before
                // the comparison: a park_url of p becomes p/. If that already equals the current
                // base, nothing is changed or broadcast.
                if(!ServerUrls.yuanquBaseUrl.equals(park_url+"/")){
                    ServerUrls.yuanquBaseUrl = park_url+"/";
                    tvYqName.setText(park_name);
                    saveParkInfo(park_url,park_name,park_number);
                    // The broadcast makes every registered receiver, this fragment's included,
                    // re-read the park name and reload the user against the new base URL.
                    context.sendBroadcast(new Intent("com.ralmetia.card.ACTION_SWITCH_YQ"));
                }
            }
        }).show();
    }

    @Override
    public void onUserLoaded(User user) {
        // A null user changes nothing, not even the session.
        if (null != user) {
            String url = PrefsUtil.getString("park_url");
            String number = PrefsUtil.getString("park_number");
            // Runs only when a park number was saved earlier and the user has parks. Each park
            // with that number is flagged selected, and its url, name and number are saved again,
            // so the prefs follow the server's copy.
            if(!StringUtil.isEmpty(number) && null!= user.parkList && user.parkList.size() > 0){
                for (MProperty property: user.parkList){
                    if(number.equals(property.park_number)){
                        property.isSelected = true;
                        saveParkInfo(property.park_url,property.park_name,property.park_number);
                    }
                }
            }
            // Saved before the view check, so the session holds the new user even when the view
            // has already been destroyed.
            UserSession.getInstance().saveUser(user);
            // An answer arriving after onDestroyView finds null views and leaves them alone.
            if (ivImage == null) {
                return;
            }
            ImageLoader.loadImage(user.headUrl, ivImage);
            tvName.setText(user.name);
            // The company request starts only after the user has loaded and the view is still
            // alive; its answer goes to onCompanyLoaded.
            presenter.loadCompany(getToken());
        }
    }

    @Override
    public void onNameChanged(String name) {
        // Empty names are ignored. The session is updated even when the view is gone, but the
        // label only while it still exists.
        if(!StringUtil.isEmpty(name)){
            User user = getUser();
            user.name=name;
            UserSession.getInstance().saveUser(user);
            if (tvName != null) tvName.setText(name);
        }
    }

    @Override
    public void onCompanyLoaded(String company) {
        // An answer arriving after onDestroyView finds tvCompany null and leaves it alone.
        if (tvCompany == null) {
            return;
        }
        tvCompany.setText(company);
    }

    @Override
    public void onAvatarUploaded(String url) {
        // Only the session copy changes here; ivImage picks up the new url the next time onResume
        // runs.
        User user = getUser();
        user.headUrl=url;
        UserSession.getInstance().saveUser(user);
    }

}
