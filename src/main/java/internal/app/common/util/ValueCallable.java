package internal.app.common.util;

import java.util.concurrent.Callable;

public class ValueCallable<T> implements Callable<T> {

    private final T value;

    public ValueCallable(T value) {
        this.value = value;
    }

    @Override
    public T call() {
        return value;
    }
}
