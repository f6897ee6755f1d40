/*
 * Fans ad events out to as many as seven optional listeners held in atomic references, so
 * listeners can be set or cleared on other threads while events arrive. Each event reads the
 * reference it needs at dispatch time and skips it when it is empty. Direct calls catch
 * RemoteException and NullPointerException for each listener and log them, so a failure in one
 * listener does not stop the later ones. Other events go through util.AtomicRefs.ifPresent with
 * small action objects. onAdClosed also runs the hook in the shared AdEventHookHolder before it
 * notifies any listener.
 */
package app.ads;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbdd;
import com.google.android.gms.internal.ads.zzbdr;

import java.util.concurrent.atomic.AtomicReference;

public final class DelegatingAdListener extends AdClickDelegate
  implements AdLoadEvents, AdLifecycleEvents, AdFailureEvents, RewardEvents,
      com.google.android.gms.internal.ads.l2_2, DelegateAware {
  /**
   * Holder whose hook, if one is set at that moment, runs first in onAdClosed.
   */
  public final AdEventHookHolder delegate;

  /**
   * Every reference starts empty, and an empty reference means that listener receives no events.
   */
  public final AtomicReference<AdClickDelegate> appEventRef = new AtomicReference<>();

  public final AtomicReference<RewardedLoadListener> adLoadedRef
      = new AtomicReference<>();

  public final AtomicReference<RewardedAdListener> adListenerRef = new AtomicReference<>();

  public final AtomicReference<RewardedVideoListener> videoListenerRef = new AtomicReference<>();

  public final AtomicReference<RewardDataListener> rewardDataRef
      = new AtomicReference<>();

  public final AtomicReference<RewardItemListener> rewardItemRef
      = new AtomicReference<>();

  public final AtomicReference<AdInfoListener> adInfoRef
      = new AtomicReference<>();

  public DelegatingAdListener(AdEventHookHolder delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void onAdFailedToShow(zzbdd error) {
    // The ad listener is notified twice here: first through an ErrorAction that carries the whole
    // error, then directly with error.q.
    util.AtomicRefs.ifPresent(adListenerRef, new ErrorAction(error, 1));
    RewardedAdListener listener = adListenerRef.get();
    if (listener != null) {
      try {
        listener.onFailedToShow(error.q);
      } catch (RemoteException e) {
        logging.AdLog.error("#007 Could not call remote method.", e);
      } catch (NullPointerException e) {
        logging.AdLog.warn("NullPointerException occurs when invoking a method "
            + "from a delegating listener.", e);
      }
    }
  }

  @Override
  public final void onAdLeftApplication() {
    // Leaving the application is reported only to the video listener.
    RewardedVideoListener listener = videoListenerRef.get();
    if (listener != null) {
      try {
        listener.onLeftApplication();
      } catch (RemoteException e) {
        logging.AdLog.error("#007 Could not call remote method.", e);
      } catch (NullPointerException e) {
        logging.AdLog.warn("NullPointerException occurs when invoking a method "
            + "from a delegating listener.", e);
      }
    }
  }

  @Override
  public final void onAdOpened() {
    // Three notifications go out in this order: the ad listener's onOpened, the video listener's
    // onOpened, then the ad listener's onShown. The ad reference is read again for the third call,
    // so a change made in between is seen.
    RewardedAdListener listener = adListenerRef.get();
    if (listener != null) {
      try {
        listener.onOpened();
      } catch (RemoteException e) {
        logging.AdLog.error("#007 Could not call remote method.", e);
      } catch (NullPointerException e) {
        logging.AdLog.warn("NullPointerException occurs when invoking a method "
            + "from a delegating listener.", e);
      }
    }

    RewardedVideoListener videoListener = videoListenerRef.get();
    if (videoListener != null) {
      try {
        videoListener.onOpened();
      } catch (RemoteException e) {
        logging.AdLog.error("#007 Could not call remote method.", e);
      } catch (NullPointerException e) {
        logging.AdLog.warn("NullPointerException occurs when invoking a method "
            + "from a delegating listener.", e);
      }
    }

    RewardedAdListener shownListener = adListenerRef.get();
    if (shownListener != null) {
      try {
        shownListener.onShown();
      } catch (RemoteException e) {
        logging.AdLog.error("#007 Could not call remote method.", e);
      } catch (NullPointerException e) {
        logging.AdLog.warn("NullPointerException occurs when invoking a method "
            + "from a delegating listener.", e);
      }
    }
  }

  @Override
  public final void onRewardStarted() {
    // Only the video listener hears that the reward started; the ad listener is not told.
    RewardedVideoListener listener = videoListenerRef.get();
    if (listener != null) {
      try {
        listener.onStarted();
      } catch (RemoteException e) {
        logging.AdLog.error("#007 Could not call remote method.", e);
      } catch (NullPointerException e) {
        logging.AdLog.warn("NullPointerException occurs when invoking a method "
            + "from a delegating listener.", e);
      }
    }
  }

  @Override
  public final void onRewardCompleted() {
    // Completion, like start, goes only to the video listener.
    RewardedVideoListener listener = videoListenerRef.get();
    if (listener != null) {
      try {
        listener.onCompleted();
      } catch (RemoteException e) {
        logging.AdLog.error("#007 Could not call remote method.", e);
      } catch (NullPointerException e) {
        logging.AdLog.warn("NullPointerException occurs when invoking a method "
            + "from a delegating listener.", e);
      }
    }
  }

  @Override
  public final void onAdClosed() {
    // The hook runs before any listener and outside the try blocks, so an exception thrown by the
    // hook prevents the listener calls that follow.
    AdEventHook eventHook = delegate.hook;
    if (eventHook != null) {
      eventHook.handle();
    }

    RewardedAdListener adListener = adListenerRef.get();
    if (adListener != null) {
      try {
        adListener.onClosed();
      } catch (RemoteException e) {
        logging.AdLog.error("#007 Could not call remote method.", e);
      } catch (NullPointerException e) {
        logging.AdLog.warn("NullPointerException occurs when invoking a method "
            + "from a delegating listener.", e);
      }
    }

    RewardedVideoListener videoListener = videoListenerRef.get();
    if (videoListener != null) {
      try {
        videoListener.onClosed();
      } catch (RemoteException e) {
        logging.AdLog.error("#007 Could not call remote method.", e);
      } catch (NullPointerException e) {
        logging.AdLog.warn("NullPointerException occurs when invoking a method "
            + "from a delegating listener.", e);
      }
    }
  }

  @Override
  public final void n() {
    // Forwarded to n on the app event delegate, but only if one is set.
    util.AtomicRefs.ifPresent(appEventRef,
        AdClickDelegate::n);
  }

  @Override
  public final void attach(DelegateAware listener) {
    throw null;
  }

  @Override
  public final void onAdFailedToLoad(zzbdd error) {
    // The load listener gets two actions, a FailureAction with the full error and an
    // ErrorCodeAction with error.q; the video listener gets only the code.
    int errorCode = error.q;
    util.AtomicRefs.ifPresent(adLoadedRef, new FailureAction(error, 7));
    util.AtomicRefs.ifPresent(adLoadedRef,
        new mediation.ErrorCodeAction(errorCode, 6));
    util.AtomicRefs.ifPresent(videoListenerRef,
        new mediation.ErrorCodeAction(errorCode, 7));
  }

  @Override
  public final void onRewarded(RewardData reward, String type, String amount) {
    // The reward goes to four listeners in this order. The type and amount strings reach only the
    // second and fourth.
    util.AtomicRefs.ifPresent(adListenerRef, new ItemAction(reward));
    util.AtomicRefs.ifPresent(rewardDataRef,
        new ItemTextAction(reward, type, amount, 1));
    util.AtomicRefs.ifPresent(videoListenerRef, new ItemNotifyAction(reward));
    util.AtomicRefs.ifPresent(rewardItemRef,
        new ItemTextForwardAction(reward, type, amount, 2));
  }

  @Override
  public final void onAdLoaded() {
    // The load listener is called first, then the video listener; a failure in either is logged,
    // and the other call still takes place.
    RewardedLoadListener listener = adLoadedRef.get();
    if (listener != null) {
      try {
        listener.onLoaded();
      } catch (RemoteException e) {
        logging.AdLog.error("#007 Could not call remote method.", e);
      } catch (NullPointerException e) {
        logging.AdLog.warn("NullPointerException occurs when invoking a method from a"
            + " delegating listener.", e);
      }
    }

    RewardedVideoListener videoListener = videoListenerRef.get();
    if (videoListener != null) {
      try {
        videoListener.onLoaded();
      } catch (RemoteException e) {
        logging.AdLog.error("#007 Could not call remote method.", e);
      } catch (NullPointerException e) {
        logging.AdLog.warn("NullPointerException occurs when invoking a method from a"
            + " delegating listener.", e);
      }
    }
  }

  @Override
  public final void onAdRequestInfo(zzbdr req) {
    // Passed on only if adInfoRef holds a listener.
    util.AtomicRefs.ifPresent(adInfoRef, new RequestAction(req, 2));
  }
}
