/*
 * Stand-in for the outside library's appointment hit: a name (none for free/busy) and a start and
 * end time.
 */
package com.zimbra.client;

import java.util.Date;

public class ZAppointmentHit {

    private final String name;
    private final Date start;
    private final Date end;

    public ZAppointmentHit(String name, Date start, Date end) {
        this.name = name;
        this.start = start;
        this.end = end;
    }

    public String getName() {
        return name;
    }

    public Date getStart() {
        return start;
    }

    public Date getEnd() {
        return end;
    }
}
