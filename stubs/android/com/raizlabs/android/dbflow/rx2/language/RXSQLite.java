// Small stand-in for the DBFlow library (com.raizlabs.android.dbflow), which no package registry serves.
package com.raizlabs.android.dbflow.rx2.language;

import com.raizlabs.android.dbflow.sql.queriable.ModelQueriable;

import java.util.List;

import io.reactivex.Maybe;
import io.reactivex.Single;

/** RxJava 2 forms of a query; each runs when subscribed, on the subscribing thread. */
public class RXSQLite {
    public static <T> RXModelQueriable<T> rx(ModelQueriable<T> queriable) {
        return new RXModelQueriable<>(queriable);
    }

    public static final class RXModelQueriable<T> {
        private final ModelQueriable<T> queriable;

        RXModelQueriable(ModelQueriable<T> queriable) {
            this.queriable = queriable;
        }

        public Single<List<T>> queryList() {
            return Single.fromCallable(queriable::queryList);
        }

        /** Completes empty when no row matches. */
        public Maybe<T> querySingle() {
            return Maybe.fromCallable(queriable::querySingle);
        }
    }
}
