// Stand-in for Room's InvalidationTracker: keeps the observers of table names.
package app.home;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class TableChangeTracker {
    private final List<Observer> observers = new CopyOnWriteArrayList<>();

    public void addObserver(Observer observer) {
        observers.add(observer);
    }

    public void removeObserver(Observer observer) {
        observers.remove(observer);
    }

    public abstract static class Observer {
        public final String[] tables;

        public Observer(String[] tables) {
            this.tables = tables;
        }

        public abstract void onTablesInvalidated(Set<String> tables);
    }

    /** Hands the changes on to an observer. */
    public static class WrappedObserver extends Observer {
        public final TableChangeTracker tracker;
        public final Observer delegate;

        public WrappedObserver(TableChangeTracker tracker, Observer delegate) {
            super(delegate.tables);
            this.tracker = tracker;
            this.delegate = delegate;
        }

        @Override
        public void onTablesInvalidated(Set<String> tables) {
            delegate.onTablesInvalidated(tables);
        }
    }
}
