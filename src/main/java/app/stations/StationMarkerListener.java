/*
 * Marker event dispatcher that looks up, for each marker, an s6.a_2 holder in the Map stored in
 * the inherited field f. It forwards events to a listener kept in that holder. b forwards to the
 * holder's c listener, c to its d listener and j to its e listener, each only when both the holder
 * and that listener are present. o passes this one object to five registration methods on the
 * s4.h_2 held in the inherited field d, and it does nothing while d is null. bindEntry writes a
 * StationsEntity into a g2.g_2 statement.
 */
package app.stations;

import android.view.View;

import java.util.Map;

public final class StationMarkerListener extends k.d_2 implements s4.d_2, s4.f_2, s4.g_2, s4.b_2, s4.e_2 {
    @Override
    public void b(u4.e_2 marker) {
        s6.a_2 listener = (s6.a_2) ((Map) f).get(marker);
        if (listener == null) {
            return;
        }

        s4.d_2 infoWindowClicklistener = listener.c;
        if (infoWindowClicklistener != null) {
            infoWindowClicklistener.b(marker);
        }
    }

    @Override
    public void c(u4.e_2 marker) {
        s6.a_2 listener = (s6.a_2) ((Map) f).get(marker);
        if (listener == null) {
            return;
        }

        s4.e_2 dragListener = listener.d;
        if (dragListener != null) {
            dragListener.c(marker);
        }
    }

    @Override
    public void e(u4.e_2 marker) {
        s6.a_2 listener = (s6.a_2) ((Map) f).get(marker);
    }

    @Override
    public View f(u4.e_2 marker) {
        s6.a_2 listener = (s6.a_2) ((Map) f).get(marker);
        return null;
    }

    @Override
    public View g(u4.e_2 marker) {
        s6.a_2 listener = (s6.a_2) ((Map) f).get(marker);
        return null;
    }

    @Override
    public void h(u4.e_2 marker) {
        s6.a_2 listener = (s6.a_2) ((Map) f).get(marker);
    }

    @Override
    public void i(u4.e_2 marker) {
        s6.a_2 listener = (s6.a_2) ((Map) f).get(marker);
    }

    @Override
    public boolean j(u4.e_2 marker) {
        s6.a_2 listener = (s6.a_2) ((Map) f).get(marker);
        if (listener == null) {
            return false;
        }

        s4.f_2 clickListener = listener.e;
        if (clickListener != null) {
            // j returns the e listener's own result, and it returns false when there is no holder
            // or no e listener.
            return clickListener.j(marker);
        }

        return false;
    }

    @Override
    public void n(Object marker) {
        ((u4.e_2) marker).e();
    }

    // Registers this instance for all listener types on the attached map
    @Override
    public void o() {
        s4.h_2 map = (s4.h_2) d;
        if (map == null) {
            return;
        }

        map.g(this);
        map.h(this);
        map.i(this);
        map.j(this);
        map.f(this);
    }

    // Binds uid to index 1 and stations to index 2
    public void bindEntry(g2.g_2 statement, StationsEntity entity) {
        statement.G(entity.uid, 1);

        String stations = entity.stations;
        // A null stations value goes through y(2) instead of h(2, ...), so h is passed only
        // non-null strings.
        if (stations == null) {
            statement.y(2);
        } else {
            statement.h(2, stations);
        }
    }

    public StationMarkerListener(d2.w_2 mapContext) {
        super(mapContext);
    }

    public StationMarkerListener(s4.h_2 listenerRegistry) {
        super(listenerRegistry);
    }

}
