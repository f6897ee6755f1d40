package eventbus;

import java.util.List;

import androidx.lifecycle.MutableLiveData;

import org.greenrobot.eventbus.EventBus;

/**
 * The add-download form's holder: the list of folders read from the downloader's database, once
 * the database is ready, and the bus that a folder picked in the list is posted on.
 */
public class EventBusHolder {
    public static final int INIT_MARKER = 0;
    public final MutableLiveData<List> items = new MutableLiveData<>();
    public final Bus bus = new Bus();

    public static class Bus {
        private final EventBus eventBus = new EventBus();

        public EventBus eventBus() {
            return eventBus;
        }
    }
}
