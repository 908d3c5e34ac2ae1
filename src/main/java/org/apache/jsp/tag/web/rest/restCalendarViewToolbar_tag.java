/*
 * Writes the calendar's top navigation table. The container calls setJspContext and then the
 * attribute setters, each of which also stores its value in the wrapped context. doTag builds
 * prevUrl, todayUrl and nextUrl in that order through calendarUrlMethod, with a new child handler
 * for each URL, and then writes three links to them plus the escaped title. The keys string is
 * read as an EL boolean to decide whether each link gets an access key. The message-tag pool and
 * the instance manager are fetched from the servlet config at the start of every doTag, and the
 * pool is released in its finally block.
 */
package org.apache.jsp.tag.web.rest;

import com.zimbra.cs.taglib.tag.SearchContext;
import com.zimbra.cs.taglib.tag.i18n.MessageTag;

import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.TimeZone;

import javax.servlet.ServletConfig;
import javax.servlet.jsp.JspContext;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.SimpleTagSupport;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagAdapter;

import org.apache.jasper.runtime.JspContextWrapper;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.JspSourceImports;
import org.apache.jasper.runtime.ProtectedFunctionMapper;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.tomcat.InstanceManager;

/**
 * Tag handler that writes the calendar's top toolbar: links to the previous, today's and the next
 * month, and the escaped title. With keys true the links carry access keys.
 */
public final class restCalendarViewToolbar_tag
    extends SimpleTagSupport
    implements JspSourceDependent,
                 JspSourceImports {

  private static ProtectedFunctionMapper escapeXmlFunctionMapper = ProtectedFunctionMapper.getMapForFunction("fn:escapeXml", org.apache.taglibs.standard.functions.Functions.class, "escapeXml", new Class[] {String.class});

  private static java.util.Map<java.lang.String,java.lang.Long> dependants;
  static {
    dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    // One dependency entry, keyed by the URL tag's path; getDependants returns this map.
    dependants.put("/WEB-INF/tags/rest/restCalendarUrl.tag", Long.valueOf(1777295799901L));
  }
  private static final java.util.Set<java.lang.String> packageImports;
  private static final java.util.Set<java.lang.String> classImports;
  static {
    packageImports = new LinkedHashSet<>(3);
    packageImports.add("javax.servlet");
    packageImports.add("javax.servlet.http");
    packageImports.add("javax.servlet.jsp");
    classImports = null;
  }

  private JspContext jspContext;
  /**
   * Filled by init and released by _jspDestroy within each doTag; messageMethod borrows handlers
   * from it.
   */
  private TagHandlerPool messageTagPool;

  /**
   * Creates and destroys the child handlers made in calendarUrlMethod and disposes of message
   * handlers that are not returned to the pool.
   */
  private volatile InstanceManager instanceManager;

  private Calendar today;
  private Calendar date;
  private TimeZone timezone;
  private Calendar prevDate;
  private Calendar nextDate;
  private java.lang.String title;
  private SearchContext context;
  private java.lang.String keys;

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

  public Calendar getToday() {
    return this.today;
  }
  public void setToday(Calendar today) {
    this.today = today;
    jspContext.setAttribute("today", today);
  }
  public Calendar getDate() {
    return this.date;
  }
  public void setDate(Calendar date) {
    this.date = date;
    jspContext.setAttribute("date", date);
  }
  public TimeZone getTimezone() {
    return this.timezone;
  }
  public void setTimezone(TimeZone timezone) {
    this.timezone = timezone;
    jspContext.setAttribute("timezone", timezone);
  }
  public Calendar getPrevDate() {
    return this.prevDate;
  }
  public void setPrevDate(Calendar prevDate) {
    this.prevDate = prevDate;
    jspContext.setAttribute("prevDate", prevDate);
  }
  public Calendar getNextDate() {
    return this.nextDate;
  }
  public void setNextDate(Calendar nextDate) {
    this.nextDate = nextDate;
    jspContext.setAttribute("nextDate", nextDate);
  }
  public java.lang.String getTitle() {
    return this.title;
  }
  public void setTitle(java.lang.String title) {
    this.title = title;
    jspContext.setAttribute("title", title);
  }
  public SearchContext getContext() {
    return this.context;
  }
  public void setContext(SearchContext context) {
    this.context = context;
    jspContext.setAttribute("context", context);
  }
  public java.lang.String getKeys() {
    return this.keys;
  }
  /**
   * The EL below coerces this text to a boolean: "true" in any letter case turns the access keys
   * on, and any other text, or no value, leaves them off.
   */
  public void setKeys(java.lang.String keys) {
    this.keys = keys;
    jspContext.setAttribute("keys", keys);
  }

  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return restCalendarViewToolbar_tag.dependants;
  }

  public java.util.Set<java.lang.String> getPackageImports() {
    return restCalendarViewToolbar_tag.packageImports;
  }

  public java.util.Set<java.lang.String> getClassImports() {
    return restCalendarViewToolbar_tag.classImports;
  }

  public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    return this.instanceManager;
  }

  /**
   * Must run before calendarUrlMethod or messageMethod, which use the instance manager and the
   * pool it sets.
   */
  private void init(final ServletConfig config) {
    this.messageTagPool = TagHandlerPool.getTagHandlerPool(config);
    instanceManager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(config);
  }

  public void _jspDestroy() {
    this.messageTagPool.release();
  }

  public void doTag() throws JspException, java.io.IOException {
    PageContext _jspx_page_context = (PageContext)this.jspContext;
    _jspx_page_context.getServletContext();
    ServletConfig config = _jspx_page_context.getServletConfig();
    JspWriter out = jspContext.getOut();

    init(config);

    jspContext.getELContext().putContext(JspContext.class, jspContext);
    // Copies each non-null attribute into the page context view that EL reads; null ones are
    // skipped.
    if (getToday() != null) {
      _jspx_page_context.setAttribute("today", getToday());
    }
    if (getDate() != null) {
      _jspx_page_context.setAttribute("date", getDate());
    }
    if (getTimezone() != null) {
      _jspx_page_context.setAttribute("timezone", getTimezone());
    }
    if (getPrevDate() != null) {
      _jspx_page_context.setAttribute("prevDate", getPrevDate());
    }
    if (getNextDate() != null) {
      _jspx_page_context.setAttribute("nextDate", getNextDate());
    }
    if (getTitle() != null) {
      _jspx_page_context.setAttribute("title", getTitle());
    }
    if (getContext() != null) {
      _jspx_page_context.setAttribute("context", getContext());
    }
    if (getKeys() != null) {
      _jspx_page_context.setAttribute("keys", getKeys());
    }
    try {
      // The three URLs must exist before any markup is written, since the anchors below read
      // prevUrl, todayUrl and nextUrl; each call evaluates its date expression, e.g. ${prevDate},
      // against this tag's attributes.
      if (calendarUrlMethod("prevUrl", "${prevDate}", _jspx_page_context)) return;
      if (calendarUrlMethod("todayUrl", "${today}", _jspx_page_context)) return;
      if (calendarUrlMethod("nextUrl", "${nextDate}", _jspx_page_context)) return;
      out.write("<table role=\"presentation\" width=\"100%\" cellspacing=\"0\" class='Tb'>\n    <tr>\n        <td class='TbPrev'><a href=\"");
      out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${fn:escapeXml(prevUrl)}", java.lang.String.class, (PageContext)getJspContext(), restCalendarViewToolbar_tag.escapeXmlFunctionMapper));
      out.write('"');
      // Gives the previous link the access key p only when keys is true, e.g. keys set to "true"
      // writes accesskey="p" right after the closing quote of href; otherwise nothing is written.
      out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${keys ? ' accesskey=\"p\"' : ''}", java.lang.String.class, (PageContext)getJspContext(), null));
      out.write(">&laquo;</a></td>\n        <td class='TbToday'><a href=\"");
      out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${fn:escapeXml(todayUrl)}", java.lang.String.class, (PageContext)getJspContext(), restCalendarViewToolbar_tag.escapeXmlFunctionMapper));
      out.write('"');
      out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${keys ? ' accesskey=\"t\"' : ''}", java.lang.String.class, (PageContext)getJspContext(), null));
      out.write('>');
      // The label of the today link is whatever the message tag writes for the key today.
      if (messageMethod(_jspx_page_context)) return;
      out.write("</a></td>\n        <td class='TbNext'><a href=\"");
      out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${fn:escapeXml(nextUrl)}", java.lang.String.class, (PageContext)getJspContext(), restCalendarViewToolbar_tag.escapeXmlFunctionMapper));
      out.write('"');
      out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${keys ? ' accesskey=\"n\"' : ''}", java.lang.String.class, (PageContext)getJspContext(), null));
      out.write(">&raquo;</a></td>\n        <td class='TbTitle' width=\"100%\">");
      // The title is escaped, so markup in it shows as text; a null title writes an empty cell.
      out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${fn:escapeXml(title)}", java.lang.String.class, (PageContext)getJspContext(), restCalendarViewToolbar_tag.escapeXmlFunctionMapper));
      out.write("</td>\n    </tr>\n</table>\n");
    } catch( Throwable t ) {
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
      jspContext.getELContext().putContext(JspContext.class,super.getJspContext());
      ((JspContextWrapper) jspContext).syncEndTagFile();
      // Releases the pool that init fetched at the start of this call, on success and failure
      // alike.
      _jspDestroy();
    }
  }

  /**
   * rest:calendarUrl for the month view of one date; its urlVar reaches this tag as var.
   */
  private boolean calendarUrlMethod(java.lang.String var, java.lang.String rawdate, PageContext _jspx_page_context)
          throws Throwable {
    // A fresh handler for each URL, registered with the instance manager and destroyed in the
    // finally block even when its doTag throws.
    restCalendarUrl_tag calendarUrlTag = new restCalendarUrl_tag();
    instanceManager.newInstance(calendarUrlTag);
    try {
      HashMap aliasMap = new HashMap<>();
      aliasMap.put("urlVar", var);
      calendarUrlTag.setJspContext(_jspx_page_context, aliasMap);
      calendarUrlTag.setParent(this);
      calendarUrlTag.setVar(var);
      // The view is fixed to month for all three links; only the date differs.
      calendarUrlTag.setView("month");
      calendarUrlTag.setTimezone((TimeZone) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${timezone}", TimeZone.class, (PageContext)getJspContext(), null));
      // rawdate is an EL expression, not a date: "${prevDate}" evaluates to the Calendar stored by
      // setPrevDate, or to null if it was never set.
      calendarUrlTag.setRawdate((Calendar) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate(rawdate, Calendar.class, (PageContext)getJspContext(), null));
      calendarUrlTag.doTag();
    } finally {
      instanceManager.destroyInstance(calendarUrlTag);
    }
    // Failures leave by exception rather than through the return value.
    return false;
  }

  /**
   * Writes the localized text for the key today through a pooled message handler, with this simple
   * tag wrapped in a TagAdapter because a classic tag's parent must be a Tag.
   */
  private boolean messageMethod(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    MessageTag messageTag = (MessageTag) messageTagPool.get(MessageTag.class);
    boolean _jspx_th_fmt_message_0_reused = false;
    try {
      messageTag.setPageContext(pageContext);
      messageTag.setParent(new TagAdapter(this));
      messageTag.setKey("today");
      messageTag.doStartTag();
      // A SKIP_PAGE result becomes a SkipPageException, so doTag stops writing and passes it on to
      // the page.
      if (messageTag.doEndTag() == Tag.SKIP_PAGE) {
        throw new SkipPageException();
      }
      // Only a handler that finished normally goes back to the pool; if anything before this
      // throws, the flag stays false and releaseTag disposes of the handler instead.
      messageTagPool.reuse(messageTag);
      _jspx_th_fmt_message_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(messageTag, instanceManager, _jspx_th_fmt_message_0_reused);
    }
    return false;
  }

}
