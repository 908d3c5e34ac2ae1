/*
 * Stand-in for the outside library's appointment search: the appointments of the comma-separated
 * folders that overlap [start, end), only those whose name holds query when it is given. An
 * unknown folder fails with mail.NO_SUCH_FOLDER, stored in varexception when that is given.
 */
package com.zimbra.cs.taglib.tag.calendar;

import com.zimbra.client.ZAppointmentHit;
import com.zimbra.cs.taglib.bean.ZApptSummariesBean;
import com.zimbra.cs.taglib.bean.ZMailboxBean;
import com.zimbra.cs.taglib.tag.CodedException;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import javax.servlet.jsp.tagext.SimpleTagSupport;

public class GetAppointmentSummariesTag extends SimpleTagSupport {

    private ZMailboxBean box;
    private TimeZone timezone;
    private String var;
    private String folderid;
    private long start;
    private long end;
    private String query;
    private String varexception;

    public void setBox(ZMailboxBean box) {
        this.box = box;
    }

    public void setTimezone(TimeZone timezone) {
        this.timezone = timezone;
    }

    public void setVar(String var) {
        this.var = var;
    }

    public void setFolderid(String folderid) {
        this.folderid = folderid;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setVarexception(String varexception) {
        this.varexception = varexception;
    }

    @Override
    public void doTag() throws CodedException {
        try {
            List<ZAppointmentHit> hits = new ArrayList<>();
            for (String id : folderid.split(",")) {
                List<ZAppointmentHit> folder = box.appointments(id);
                if (folder == null) throw new CodedException("mail.NO_SUCH_FOLDER", "no such folder: " + id);
                for (ZAppointmentHit hit : folder) {
                    if (ForEachAppointmentTag.overlaps(hit, start, end)
                            && (query == null || query.isEmpty() || (hit.getName() != null && hit.getName().contains(query)))) {
                        hits.add(hit);
                    }
                }
            }
            getJspContext().setAttribute(var, new ZApptSummariesBean(hits));
        } catch (CodedException e) {
            if (varexception == null) throw e;
            getJspContext().setAttribute(varexception, e);
        }
    }
}
