package eventbus;

import java.util.List;

import androidx.lifecycle.MutableLiveData;

/** Holds the list of entities read from the downloader's database, once the database is ready. */
public class EventBusHolder {
    public static final int INIT_MARKER = 0;
    public final MutableLiveData<List> items = new MutableLiveData<>();
}
