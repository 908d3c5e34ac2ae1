/*
 * Stand-in for the outside library's mailbox tag: the mailbox of the account whose id is
 * resttargetaccountid, from the stand-in mailbox data. The stand-in has no sign-in, so the auth
 * token and the CSRF flag are taken and not checked.
 */
package com.zimbra.cs.taglib.tag;

import com.zimbra.cs.taglib.bean.ZMailboxBean;

import javax.servlet.jsp.tagext.SimpleTagSupport;

public class GetMailboxTag extends SimpleTagSupport {

    private String var;
    private String restauthtoken;
    private boolean csrfenabled;
    private String resttargetaccountid;

    public void setVar(String var) {
        this.var = var;
    }

    public void setRestauthtoken(String restauthtoken) {
        this.restauthtoken = restauthtoken;
    }

    public void setCsrfenabled(boolean csrfenabled) {
        this.csrfenabled = csrfenabled;
    }

    public void setResttargetaccountid(String resttargetaccountid) {
        this.resttargetaccountid = resttargetaccountid;
    }

    @Override
    public void doTag() {
        ZMailboxBean box = ZMailboxBean.byId(resttargetaccountid);
        if (box != null) getJspContext().setAttribute(var, box);
    }
}
