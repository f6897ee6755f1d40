/*
 * Shows a splash screen with a banner ad, starts the mobile ads SDK setup, then after a delay
 * hands off to one of two runnables. A flag read from the PREFERENCE file picks both the runnable
 * and the delay, and each runnable receives this activity. The SDK setup runs under a lock on the
 * shared j0_2 instance.
 */
package com.fentevik.sbrowserlite;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.j0_2;

import launch.FirstRunDelayTask;

import util.d_2;

import app.ads.j10;
import app.ads.qj;
import app.ads.tm;
import app.ads.ut0;
import app.ads.wu;
import app.ads.yl;
import app.ads.ym;

import z6.i_2;

import navigation.MainScreenDelayTask;

import app.browser.core.WebViewPrefs;

public class Splash extends Activity {	
	public Handler handler;
	public static final int UNSET_VALUE = 0;
	public AdView adView;
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		//Check if it's the first run
		SharedPreferences sharedPreferences = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
		// A missing key counts as true.
		Boolean isFirstRun = sharedPreferences.getBoolean("isFirstRun", true);

		//Initialize the Google AdMob
		x6.c_2 listener = new x6.c_2() {
			@Override
			public void a(x6.b_2 initializationStatus) {

			}
		};
		j0_2 settingManager = j0_2.a();
		// The branch taken depends on the d and e flags of the shared instance. Only the last
		// branch sets d and runs the full setup, so a repeated call made while d stays set just
		// adds the listener.
		synchronized (settingManager.b) {
			if (settingManager.d) {
				j0_2.a().a.add(listener);
			} else if (settingManager.e) {
				settingManager.c();
			} else {
				settingManager.d = true;
				j0_2.a().a.add(listener);
				try {
					if (ut0.s == null) {
						ut0.s = new ut0(10);
					}
					ut0.s.d(this, null);
					settingManager.d(this);
					settingManager.c.Y3(new yl(settingManager));
					settingManager.c.o3(new wu());
					settingManager.c.b();
					settingManager.c.X2(null, new s7.b_2<>(null));
					ym.a(this);
					tm<Boolean> flag = ym.i3;
					if (!qj.d.c.a(flag).booleanValue() && !settingManager.b().endsWith("0")) {
						d_2.z("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
						settingManager.g = new ut0(settingManager);
						j10.b.post(new i_2(settingManager, listener));
					}
				} catch (RemoteException e) {
					d_2.D("MobileAdsSettingManager initialization failed", e);
				}
			}
		}


		adView = findViewById(R.id.adViewhome);
		t6.d_2.a_2 builder = new t6.d_2.a_2();
		t6.d_2 adRequest = new t6.d_2(builder);
		// The request passed to the ad view comes from a builder with no options set.
		adView.a(adRequest);
		
		//Initialize WebViewPrefs
		WebViewPrefs webViewPrefs = new WebViewPrefs(getApplicationContext());

		SharedPreferences viewPrefs= WebViewPrefs.preferences;

		boolean isFirstTime = viewPrefs.getBoolean("IsFirstTimeLaunch", true);
		// new Handler() binds to the looper of the calling thread, here the main thread, so both
		// posted runnables run on the UI thread.
		handler=new Handler();
		
		//The delay before moving on depends on whether this is the first run
		if(!isFirstRun)
		{
			// A stored false posts FirstRunDelayTask after 6000 ms. True, including the
			// missing-key default, posts MainScreenDelayTask after 3000 ms.
			handler.postDelayed(new FirstRunDelayTask(Splash.this), 6000);
		}
		else
		{
			handler.postDelayed(new MainScreenDelayTask(Splash.this), 3000);		
		}
	}
}
