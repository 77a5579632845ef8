package app.ble.enable;

import c.n.a.d0;

import i.c.f0.o_2;
import i.c.m_2;

public final class ResultMapper implements o_2 {
    public static final ResultMapper INSTANCE;

    @Override
    public final Object apply(final Object o) {
        final d0.a bleClientState = (d0.a)o;
        final m_2 result;
        // Only states that map to case 4 pass through unchanged; every other state is emitted as
        // an error with no message.
        switch (EnableBtPresenterImpl.StateSwitchMap.$SwitchMap$c$n$a$d0$a[bleClientState.ordinal()]) {
            case 4: {
                result = m_2.just(bleClientState);
                break;
            }
            default: {
                result = m_2.error(new Exception());
                break;
            }
        }
        return result;
    }

    static {
        INSTANCE = new ResultMapper();
    }
}
