package com.tn.omg.merchant;

import android.app.Application;
import android.support.multidex.MultiDexApplication;

import com.tn.omg.merchant.app.activity.MainActivity;
import com.tn.omg.merchant.app.view.imagePager.loader.ImageLoader;
import com.tn.omg.merchant.alipush.PushHelper;
import com.tn.omg.merchant.db.manager.DatabaseManager;
import com.tn.omg.merchant.model.User;
import com.tn.omg.merchant.net.HttpClient;
import com.tn.omg.merchant.utils.EnvironmentUtil;
import com.tn.omg.merchant.utils.PrefsUtils;

/**
 * 程序入口
 */
public class AppContext extends MultiDexApplication {

    /**
     * Set first thing in onCreate, so the init calls below can already use getInstance().
     */
    private static Application instance;

    private static MainActivity mainActivity;

    public static Application getInstance() {
        return instance;
    }

    public static void setMainActivity(MainActivity mainActivity) {
        AppContext.mainActivity = mainActivity;
    }

    /**
     * 保存用户
     */
    public static void saveUser(User user) {
        // Stored in preferences under "user"; getLoginUser reads it back from there on every call.
        PrefsUtils.putObject("user", user);
    }

    /**
     * 获取用户
     */
    public static User getLoginUser() {
        return PrefsUtils.getObject("user", User.class);
    }

    /**
     * 清除用户
     */
    public static void clearUser() {
        // Stores null under the same key, so getLoginUser should then yield no user.
        PrefsUtils.putObject("user", null);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The environment must be set before PushHelper.register, because the push callbacks read
        // EnvConfig.prefix.
        instance = this;
        //设置环境
        EnvironmentUtil.setProductionEnv();
        // 初始化数据库
        DatabaseManager.init(this);

        // 阿里推送初始化
        PushHelper.register(this);

        // 初始化网络请求
        HttpClient.init();

        // 初始化图片加载
        ImageLoader.init(R.drawable.bg_snatch_record, R.drawable.ic_no_login);
    }

}
