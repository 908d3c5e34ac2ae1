/*
 * Stand-in for the outside library's appointment summaries: the appointments one search found.
 */
package com.zimbra.cs.taglib.bean;

import com.zimbra.client.ZAppointmentHit;

import java.util.List;

public class ZApptSummariesBean {

    private final List<ZAppointmentHit> appointments;

    public ZApptSummariesBean(List<ZAppointmentHit> appointments) {
        this.appointments = appointments;
    }

    public List<ZAppointmentHit> getAppointments() {
        return appointments;
    }
}
