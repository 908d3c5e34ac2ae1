/*
 * Works out the date to show and hands it, with the mailbox and time zone, to a month-view child
 * tag. The container calls setJspContext before setMailbox and setTimezone, whose values are
 * stored in the wrapped context. doTag starts from today in the given time zone and replaces it
 * with the request's date parameter when that parses strictly. It stores the result as the date
 * attribute, then evaluates ${date}, ${timezone} and ${mailbox} to configure the child before
 * running it.
 */
package org.apache.jsp.tag.web.rest;

import com.zimbra.cs.taglib.bean.BeanUtils;
import com.zimbra.cs.taglib.bean.ZMailboxBean;

import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.TimeZone;

import javax.servlet.ServletConfig;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspContext;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.SimpleTagSupport;

import org.apache.jasper.runtime.JspContextWrapper;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.JspSourceImports;
import org.apache.tomcat.InstanceManager;

/**
 * Tag handler that shows a calendar folder. The date is the date parameter (YYYYMMDD) at 00:00 in
 * the time zone, or today when it is missing or not a date. Only the month view exists, whatever
 * the view parameter says.
 */
public final class restCalendar_tag
    extends SimpleTagSupport
    implements JspSourceDependent,
                 JspSourceImports {

  private static java.util.Map<java.lang.String,java.lang.Long> dependants;
  static {
    dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    // One dependency, the month-view tag's path.
    dependants.put("/WEB-INF/tags/rest/restMonthView.tag", Long.valueOf(1777295799902L));
  }
  private static final java.util.Set<java.lang.String> packageImports;
  private static final java.util.Set<java.lang.String> classImports;
  static {
    packageImports = new LinkedHashSet<>(3);
    packageImports.add("javax.servlet");
    packageImports.add("javax.servlet.http");
    packageImports.add("javax.servlet.jsp");
    // Three class imports, reported by getClassImports, for the code's use of Calendar,
    // SimpleDateFormat and BeanUtils.
    classImports = new LinkedHashSet<>(3);
    classImports.add("java.util.Calendar");
    classImports.add("java.text.SimpleDateFormat");
    classImports.add("com.zimbra.cs.taglib.bean.BeanUtils");
  }

  private JspContext jspContext;

  private volatile InstanceManager instanceManager;

  private ZMailboxBean mailbox;
  private TimeZone timezone;

  public void setJspContext(JspContext ctx) {
    super.setJspContext(ctx);
    java.util.ArrayList nested = null;
    java.util.ArrayList atBegin = null;
    java.util.ArrayList atEnd = null;
    this.jspContext = new JspContextWrapper(this, ctx, nested, atBegin, atEnd, null);
  }

  public JspContext getJspContext() {
    return this.jspContext;
  }

  public ZMailboxBean getMailbox() {
    return this.mailbox;
  }
  public void setMailbox(ZMailboxBean mailbox) {
    this.mailbox = mailbox;
    jspContext.setAttribute("mailbox", mailbox);
  }
  public TimeZone getTimezone() {
    return this.timezone;
  }
  public void setTimezone(TimeZone timezone) {
    this.timezone = timezone;
    jspContext.setAttribute("timezone", timezone);
  }

  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return restCalendar_tag.dependants;
  }

  public java.util.Set<java.lang.String> getPackageImports() {
    return restCalendar_tag.packageImports;
  }

  public java.util.Set<java.lang.String> getClassImports() {
    return restCalendar_tag.classImports;
  }

  public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    return this.instanceManager;
  }

  /**
   * Must run before the child tag is created, since newInstance and destroyInstance use the
   * manager it sets.
   */
  private void init(final ServletConfig config) {
    instanceManager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(config);
  }

  public void doTag() throws JspException, java.io.IOException {
    PageContext _jspx_page_context = (PageContext)this.jspContext;
    _jspx_page_context.getServletContext();
    HttpServletRequest request = (HttpServletRequest) _jspx_page_context.getRequest();
    ServletConfig config = _jspx_page_context.getServletConfig();

    init(config);

    jspContext.getELContext().putContext(JspContext.class, jspContext);
    if (getMailbox() != null) {
      _jspx_page_context.setAttribute("mailbox", getMailbox());
    }
    if (getTimezone() != null) {
      _jspx_page_context.setAttribute("timezone", getTimezone());
    }
    try {

      // Reads the field, not the page attribute, so the time zone is whatever setTimezone stored.
      Calendar date = BeanUtils.getToday(timezone);
      String dateParam = request.getParameter("date");
      // Only exactly eight digits reach the parser; a missing parameter, seven digits or any
      // letter keep today.
      if (dateParam != null && dateParam.matches("[0-9]{8}")) {
        java.text.SimpleDateFormat dateFormat = new java.text.SimpleDateFormat("yyyyMMdd");
        // Strict parsing rejects impossible values such as month 13 or day 32, which a lenient
        // format would roll into a later month, and the resulting ParseException leaves today in
        // place.
        dateFormat.setLenient(false);
        // Parses as the start of that day in the given time zone, not the server's.
        dateFormat.setTimeZone(timezone);
        try {
          // Only the instant changes; the Calendar object from getToday is kept.
          date.setTime(dateFormat.parse(dateParam));
        } catch (java.text.ParseException e) {
          // not a date: today stays
        }
      }
      // Stored in the wrapped context so the ${date} expression below finds it.
      jspContext.setAttribute("date", date);

      //  rest:monthView
      restMonthView_tag monthViewTag = new restMonthView_tag();
      instanceManager.newInstance(monthViewTag);
      try {
        // The child gets this tag's wrapper as its context, so it sees the date attribute set
        // above.
        monthViewTag.setJspContext(_jspx_page_context);
        monthViewTag.setParent(this);
        monthViewTag.setDate((java.util.Calendar) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${date}", java.util.Calendar.class, (PageContext)getJspContext(), null));
        monthViewTag.setTimezone((java.util.TimeZone) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${timezone}", java.util.TimeZone.class, (PageContext)getJspContext(), null));
        monthViewTag.setMailbox((ZMailboxBean) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${mailbox}", ZMailboxBean.class, (PageContext)getJspContext(), null));
        monthViewTag.doTag();
      } finally {
        // Destroyed even when the month view throws; the outer catch then rethrows or wraps the
        // failure.
        instanceManager.destroyInstance(monthViewTag);
      }
    } catch( Throwable t ) {
      // Declared types and IllegalStateException pass unchanged; anything else, including a
      // RuntimeException from the date handling or the child, becomes a JspException.
      if (t instanceof SkipPageException)
          throw (SkipPageException) t;
      if (t instanceof java.io.IOException)
          throw (java.io.IOException) t;
      if (t instanceof IllegalStateException)
          throw (IllegalStateException) t;
      if (t instanceof JspException)
          throw (JspException) t;
      throw new JspException(t);
    } finally {
      // Puts the caller's context back for EL and syncs the wrapper, on success and failure alike.
      jspContext.getELContext().putContext(JspContext.class,super.getJspContext());
      ((JspContextWrapper) jspContext).syncEndTagFile();
    }
  }

}
