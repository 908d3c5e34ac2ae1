/*
 * Stand-in for the outside library's free/busy search: the busy intervals of the account named by
 * email in one folder, or in all its appointment folders for the root, as hits without a name. An
 * unknown folder fails with mail.NO_SUCH_FOLDER, stored in varexception when that is given.
 */
package com.zimbra.cs.taglib.tag.calendar;

import com.zimbra.client.ZAppointmentHit;
import com.zimbra.cs.taglib.bean.ZApptSummariesBean;
import com.zimbra.cs.taglib.bean.ZMailboxBean;
import com.zimbra.cs.taglib.tag.CodedException;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.jsp.tagext.SimpleTagSupport;

public class GetFreeBusyAppointmentsTag extends SimpleTagSupport {

    private ZMailboxBean box;
    private String email;
    private String var;
    private long start;
    private long end;
    private int folderid;
    private String varexception;

    public void setBox(ZMailboxBean box) {
        this.box = box;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setVar(String var) {
        this.var = var;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public void setFolderid(int folderid) {
        this.folderid = folderid;
    }

    public void setVarexception(String varexception) {
        this.varexception = varexception;
    }

    @Override
    public void doTag() throws CodedException {
        try {
            ZMailboxBean account = ZMailboxBean.byName(email);
            List<ZAppointmentHit> folder = account == null ? null : account.appointments(String.valueOf(folderid));
            if (folder == null) throw new CodedException("mail.NO_SUCH_FOLDER", "no such folder: " + folderid);
            List<ZAppointmentHit> busy = new ArrayList<>();
            for (ZAppointmentHit hit : folder) {
                if (ForEachAppointmentTag.overlaps(hit, start, end)) busy.add(new ZAppointmentHit(null, hit.getStart(), hit.getEnd()));
            }
            getJspContext().setAttribute(var, new ZApptSummariesBean(busy));
        } catch (CodedException e) {
            if (varexception == null) throw e;
            getJspContext().setAttribute(varexception, e);
        }
    }
}
