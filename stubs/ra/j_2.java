// Stand-in for RxJava 2's Maybe under its obfuscated name: the same as ra.AsyncMaybe.
package ra;

import io.reactivex.Maybe;

public class j_2<T> extends AsyncMaybe<T> {
    public j_2(Maybe<T> maybe) {
        super(maybe);
    }
}
