/*
 * Renders a single calendar-month appointment as an HTML span. Each attribute setter stores its
 * value and mirrors it into the wrapped JspContext, so setJspContext must run before any setter;
 * otherwise the wrapper is still null. doTag first builds the IfTag pool and instance manager in
 * init. It then copies the non-null attributes into page scope and sets the fmt time zone. Next it
 * writes the span, asks startIfMethod for the optional start time, and writes the escaped name.
 * Its finally block restores the caller's EL context and releases the pool through _jspDestroy, so
 * each doTag call gets its own pool.
 */
package org.apache.jsp.tag.web.rest;

import com.zimbra.client.ZAppointmentHit;
import com.zimbra.cs.taglib.tag.i18n.FormatDateTag;
import com.zimbra.cs.taglib.tag.i18n.SetTimeZoneTag;

import java.util.LinkedHashSet;
import java.util.TimeZone;

import javax.servlet.ServletConfig;
import javax.servlet.jsp.JspContext;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.SimpleTagSupport;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagAdapter;

import org.apache.jasper.runtime.JspContextWrapper;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.JspSourceImports;
import org.apache.jasper.runtime.ProtectedFunctionMapper;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.taglibs.standard.tag.rt.core.IfTag;
import org.apache.tomcat.InstanceManager;

/**
 * Tag handler that writes one appointment of a month cell in its colour: the start time when it
 * starts inside [start, end), then the escaped name.
 */
public final class restMonthAppt_tag
    extends SimpleTagSupport
    implements JspSourceDependent,
                 JspSourceImports {

  /**
   * Binds the EL name fn:escapeXml to Functions.escapeXml(String). The mapper is passed only when
   * the appointment name is evaluated, so that is the only expression here that can call it.
   */
  private static ProtectedFunctionMapper escapeXmlFunctionMapper = ProtectedFunctionMapper.getMapForFunction("fn:escapeXml", org.apache.taglibs.standard.functions.Functions.class, "escapeXml", new Class[] {String.class});

  private static java.util.Map<java.lang.String,java.lang.Long> dependants;
  /**
   * Reported through getPackageImports; the LinkedHashSet keeps the three package names in the
   * order they are added.
   */
  private static final java.util.Set<java.lang.String> packageImports;
  private static final java.util.Set<java.lang.String> classImports;
  static {
    packageImports = new LinkedHashSet<>(3);
    packageImports.add("javax.servlet");
    packageImports.add("javax.servlet.http");
    packageImports.add("javax.servlet.jsp");
    classImports = null;
  }

  /**
   * Wrapper built in setJspContext; every EL expression below is evaluated against it, so the
   * attributes mirrored into it are what ${color}, ${appt} and the rest resolve to.
   */
  private JspContext jspContext;
  /**
   * Obtained fresh in init at the start of each doTag and released in doTag's finally, so it lives
   * only for one rendering.
   */
  private TagHandlerPool ifTagPool;

  /**
   * Set in init; injects and destroys the nested fmt handlers and is handed to releaseTag for the
   * pooled IfTag.
   */
  private volatile InstanceManager instanceManager;

  private java.lang.String color;
  private ZAppointmentHit appt;
  private java.lang.String start;
  private java.lang.String end;
  private TimeZone timezone;

  /**
   * The three variable lists are null, so the tag declares no variables for syncEndTagFile to copy
   * back into the caller's context.
   */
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

  public java.lang.String getColor() {
    return this.color;
  }
  /**
   * Writes straight into jspContext, so it fails with a NullPointerException if called before
   * setJspContext. Under the JSP rules, a null value removes the attribute.
   */
  public void setColor(java.lang.String color) {
    this.color = color;
    jspContext.setAttribute("color", color);
  }
  public ZAppointmentHit getAppt() {
    return this.appt;
  }
  public void setAppt(ZAppointmentHit appt) {
    this.appt = appt;
    jspContext.setAttribute("appt", appt);
  }
  public java.lang.String getStart() {
    return this.start;
  }
  public void setStart(java.lang.String start) {
    this.start = start;
    jspContext.setAttribute("start", start);
  }
  public java.lang.String getEnd() {
    return this.end;
  }
  public void setEnd(java.lang.String end) {
    this.end = end;
    jspContext.setAttribute("end", end);
  }
  public TimeZone getTimezone() {
    return this.timezone;
  }
  public void setTimezone(TimeZone timezone) {
    this.timezone = timezone;
    jspContext.setAttribute("timezone", timezone);
  }

  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return restMonthAppt_tag.dependants;
  }

  public java.util.Set<java.lang.String> getPackageImports() {
    return restMonthAppt_tag.packageImports;
  }

  public java.util.Set<java.lang.String> getClassImports() {
    return restMonthAppt_tag.classImports;
  }

  public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    return this.instanceManager;
  }

  /**
   * Called once at the top of doTag, before any nested tag is created, because both the pool and
   * the instance manager are needed there.
   */
  private void init(final ServletConfig config) {
    this.ifTagPool = TagHandlerPool.getTagHandlerPool(config);
    instanceManager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(config);
  }

  public void _jspDestroy() {
    this.ifTagPool.release();
  }

  public void doTag() throws JspException, java.io.IOException {
    PageContext _jspx_page_context = (PageContext)this.jspContext;
    _jspx_page_context.getServletContext();
    ServletConfig config = _jspx_page_context.getServletConfig();
    JspWriter out = jspContext.getOut();

    init(config);

    // Makes EL expressions resolve against this tag's wrapper; the finally block puts the parent
    // context back even when rendering throws.
    jspContext.getELContext().putContext(JspContext.class, jspContext);
    // Repeats the mirroring done by the setters so page scope holds every supplied attribute; null
    // attributes are skipped and stay unset.
    if (getColor() != null) {
      _jspx_page_context.setAttribute("color", getColor());
    }
    if (getAppt() != null) {
      _jspx_page_context.setAttribute("appt", getAppt());
    }
    if (getStart() != null) {
      _jspx_page_context.setAttribute("start", getStart());
    }
    if (getEnd() != null) {
      _jspx_page_context.setAttribute("end", getEnd());
    }
    if (getTimezone() != null) {
      _jspx_page_context.setAttribute("timezone", getTimezone());
    }
    try {
      //  fmt:setTimeZone
      SetTimeZoneTag setTimeZoneTag = new SetTimeZoneTag();
      // The handler is created per call and given to the instance manager for injection; the inner
      // finally destroys it even if doTag throws.
      instanceManager.newInstance(setTimeZoneTag);
      try {
        setTimeZoneTag.setJspContext(_jspx_page_context);
        setTimeZoneTag.setParent(this);
        // Without a var attribute, fmt:setTimeZone sets the scoped default zone for formatting
        // tags, which is the zone the HH:mm start time below is rendered in.
        setTimeZoneTag.setValue(org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${timezone}", java.lang.Object.class, (PageContext)getJspContext(), null));
        setTimeZoneTag.doTag();
      } finally {
        instanceManager.destroyInstance(setTimeZoneTag);
      }
      out.write("<span class='ZhCalMonthAppt' style='color:");
      // A missing color evaluates to an empty string, producing style='color:'.
      out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${color}", java.lang.String.class, (PageContext)getJspContext(), null));
      out.write("'>");
      // startIfMethod always returns false, so the name and closing span are always written after
      // it.
      if (startIfMethod(_jspx_page_context)) return;
      // The name passes through fn:escapeXml, so a name of a<b is written as a&lt;b.
      out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${fn:escapeXml(appt.name)}", java.lang.String.class, (PageContext)getJspContext(), restMonthAppt_tag.escapeXmlFunctionMapper));
      out.write("</span>");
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
      // Hands the EL context back to the caller's JspContext and syncs the wrapper. _jspDestroy
      // then releases the pool that init built for this call.
      jspContext.getELContext().putContext(JspContext.class,super.getJspContext());
      ((JspContextWrapper) jspContext).syncEndTagFile();
      _jspDestroy();
    }
  }

  // An appointment that began on an earlier day shows no start time.
  private boolean startIfMethod(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    // The reused flag turns true only after the handler is returned with reuse, so a throw before
    // that point lets releaseTag deal with a handler that never went back to the pool.
    IfTag ifTag = (IfTag) ifTagPool.get(IfTag.class);
    boolean _jspx_th_c_if_0_reused = false;
    try {
      ifTag.setPageContext(pageContext);
      ifTag.setParent(new TagAdapter(this));
      // appt.start.time is in epoch milliseconds, and EL coerces the start and end strings to
      // numbers. With start "1000" and end "2000", a time of 1000 or 1500 passes, but 2000 fails
      // because end is exclusive.
      ifTag.setTest((java.lang.Boolean) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${appt.start.time ge start and appt.start.time lt end}", boolean.class, (PageContext)getJspContext(), null));
      int evalDoStartTag = ifTag.doStartTag();
      // c:if's doAfterBody returns SKIP_BODY, so the loop body runs at most once.
      if (evalDoStartTag != Tag.SKIP_BODY) {
        do {
          //  fmt:formatDate
          FormatDateTag formatDateTag = new FormatDateTag();
          instanceManager.newInstance(formatDateTag);
          try {
            formatDateTag.setJspContext(_jspx_page_context);
            formatDateTag.setParent(ifTag);
            formatDateTag.setValue((java.util.Date) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${appt.start}", java.util.Date.class, (PageContext)getJspContext(), null));
            // A 24-hour pattern, for example 14:05, formatted in the zone set by setTimeZone.
            formatDateTag.setPattern("HH:mm");
            formatDateTag.doTag();
          } finally {
            instanceManager.destroyInstance(formatDateTag);
          }
          // Separates the time from the name that doTag writes next.
          out.write(' ');
          int evalDoAfterBody = ifTag.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      // SKIP_PAGE becomes a SkipPageException, which doTag's catch rethrows unchanged.
      if (ifTag.doEndTag() == Tag.SKIP_PAGE) {
        throw new SkipPageException();
      }
      ifTagPool.reuse(ifTag);
      _jspx_th_c_if_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(ifTag, instanceManager, _jspx_th_c_if_0_reused);
    }
    return false;
  }

}
