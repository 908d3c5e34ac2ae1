/*
 * Stand-in for the outside library's appointment loop: runs the body for each appointment that
 * overlaps [start, end), in start order, with var set.
 */
package com.zimbra.cs.taglib.tag.calendar;

import com.zimbra.client.ZAppointmentHit;
import com.zimbra.cs.taglib.bean.ZApptSummariesBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.SimpleTagSupport;

public class ForEachAppointmentTag extends SimpleTagSupport {

    private String var;
    private ZApptSummariesBean appointments;
    private long start;
    private long end;

    public void setVar(String var) {
        this.var = var;
    }

    public void setAppointments(ZApptSummariesBean appointments) {
        this.appointments = appointments;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    @Override
    public void doTag() throws JspException, IOException {
        if (appointments == null) return;
        List<ZAppointmentHit> hits = new ArrayList<>();
        for (ZAppointmentHit hit : appointments.getAppointments()) {
            if (overlaps(hit, start, end)) hits.add(hit);
        }
        hits.sort(Comparator.comparing(ZAppointmentHit::getStart));
        for (ZAppointmentHit hit : hits) {
            getJspContext().setAttribute(var, hit);
            getJspBody().invoke(null);
        }
    }

    /** True when the appointment overlaps [start, end); one without length when it starts there. */
    static boolean overlaps(ZAppointmentHit hit, long start, long end) {
        long s = hit.getStart().getTime();
        return s < end && (hit.getEnd().getTime() > start || s >= start);
    }
}
