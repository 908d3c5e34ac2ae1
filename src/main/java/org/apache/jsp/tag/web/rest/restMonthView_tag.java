/*
 * Renders a six-week month calendar grid as a simple tag and fills each day cell with that day's
 * appointments. doTag first runs an error-handling tag whose body (fragment 0) computes page
 * variables: the month title, today, the neighbouring months, the first cell's day (currentDay)
 * and the fetched appointment list. It then runs a view tag whose body (fragment 2) writes the
 * toolbar, the weekday header and 42 day cells from those variables. Fragments 1 and 3 render an
 * error message and one appointment row. All steps share state only through page-context
 * attributes, so fragment 0's variables must exist before fragment 2 reads them.
 */
package org.apache.jsp.tag.web.rest;

import com.zimbra.client.ZAppointmentHit;
import com.zimbra.cs.taglib.bean.BeanUtils;
import com.zimbra.cs.taglib.bean.ZApptSummariesBean;
import com.zimbra.cs.taglib.bean.ZMailboxBean;
import com.zimbra.cs.taglib.tag.GetExceptionTag;
import com.zimbra.cs.taglib.tag.SearchContext;
import com.zimbra.cs.taglib.tag.calendar.ForEachAppointmentTag;
import com.zimbra.cs.taglib.tag.calendar.GetAppointmentSummariesTag;
import com.zimbra.cs.taglib.tag.calendar.GetFreeBusyAppointmentsTag;
import com.zimbra.cs.taglib.tag.i18n.FormatDateTag;
import com.zimbra.cs.taglib.tag.i18n.GetLocaleTag;
import com.zimbra.cs.taglib.tag.i18n.MessageTag;
import com.zimbra.cs.taglib.tag.i18n.SetTimeZoneTag;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import javax.el.ExpressionFactory;
import javax.servlet.ServletConfig;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspContext;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.SimpleTag;
import javax.servlet.jsp.tagext.SimpleTagSupport;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagAdapter;

import org.apache.jasper.el.ELContextWrapper;
import org.apache.jasper.el.JspValueExpression;
import org.apache.jasper.runtime.InstanceManagerFactory;
import org.apache.jasper.runtime.JspContextWrapper;
import org.apache.jasper.runtime.JspFragmentHelper;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.JspSourceImports;
import org.apache.jasper.runtime.PageContextImpl;
import org.apache.jasper.runtime.ProtectedFunctionMapper;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.taglibs.standard.functions.Functions;
import org.apache.taglibs.standard.tag.common.core.ChooseTag;
import org.apache.taglibs.standard.tag.common.core.OtherwiseTag;
import org.apache.taglibs.standard.tag.rt.core.ForEachTag;
import org.apache.taglibs.standard.tag.rt.core.IfTag;
import org.apache.taglibs.standard.tag.rt.core.SetTag;
import org.apache.taglibs.standard.tag.rt.core.WhenTag;
import org.apache.tomcat.InstanceManager;

/**
 * Tag handler whose attributes date, timezone and mailbox are mirrored into the wrapped JSP
 * context, where every EL expression below reads them by name. It also acts as the
 * JspSourceDependent and JspSourceImports source the container queries for this tag's included
 * files and imports.
 */
public final class restMonthView_tag
    extends SimpleTagSupport
    implements JspSourceDependent,
                 JspSourceImports {


  /**
   * Each mapper binds one EL function name to one static Java method, and an expression evaluated
   * with that mapper can call only that function. Some are shared by several expressions: fnmap_2
   * serves both zm:addMonth calls, fnmap_5 every zm:addDay call, and fnmap_6 each fn:escapeXml
   * call.
   */
  private static ProtectedFunctionMapper _jspx_fnmap_0;
  private static ProtectedFunctionMapper _jspx_fnmap_1;
  private static ProtectedFunctionMapper _jspx_fnmap_2;
  private static ProtectedFunctionMapper _jspx_fnmap_3;
  private static ProtectedFunctionMapper _jspx_fnmap_4;
  private static ProtectedFunctionMapper _jspx_fnmap_5;
  private static ProtectedFunctionMapper _jspx_fnmap_6;
  private static ProtectedFunctionMapper _jspx_fnmap_7;
  private static ProtectedFunctionMapper _jspx_fnmap_8;
  private static ProtectedFunctionMapper _jspx_fnmap_9;
  private static ProtectedFunctionMapper _jspx_fnmap_10;
  private static ProtectedFunctionMapper _jspx_fnmap_11;
  static {
    // zm:getDateFormatSymbols takes the user's locale and the page context; its result supplies
    // the weekday names read by the header loop.
    _jspx_fnmap_0= ProtectedFunctionMapper.getMapForFunction("zm:getDateFormatSymbols", BeanUtils.class, "getDateFormatSymbols", new Class[] { Locale.class, PageContext.class});
    _jspx_fnmap_1= ProtectedFunctionMapper.getMapForFunction("zm:getToday", BeanUtils.class, "getToday", new Class[] { TimeZone.class});
    _jspx_fnmap_2= ProtectedFunctionMapper.getMapForFunction("zm:addMonth", BeanUtils.class, "addMonth", new Class[] { Calendar.class, int.class});
    _jspx_fnmap_3= ProtectedFunctionMapper.getMapForFunction("zm:getFirstDayOfMonthView", BeanUtils.class, "getFirstDayOfMonthView", new Class[] { Calendar.class, long.class});
    // zm:boolean is Boolean.valueOf(String), which yields true only for the text "true" in any
    // letter case, so a missing free-busy flag yields false and selects the plain appointment
    // search.
    _jspx_fnmap_4= ProtectedFunctionMapper.getMapForFunction("zm:boolean", Boolean.class, "valueOf", new Class[] { String.class});
    _jspx_fnmap_5= ProtectedFunctionMapper.getMapForFunction("zm:addDay", BeanUtils.class, "addDay", new Class[] { Calendar.class, int.class});
    // fn:escapeXml replaces markup characters before the month title, the day link URL and the day
    // label are written into the HTML.
    _jspx_fnmap_6= ProtectedFunctionMapper.getMapForFunction("fn:escapeXml", Functions.class, "escapeXml", new Class[] { String.class});
    _jspx_fnmap_7= ProtectedFunctionMapper.getMapForFunction("zm:isSameDate", BeanUtils.class, "isSameDate", new Class[] { Calendar.class, Calendar.class});
    _jspx_fnmap_8= ProtectedFunctionMapper.getMapForFunction("zm:isSameMonth", BeanUtils.class, "isSameMonth", new Class[] { Calendar.class, Calendar.class});
    _jspx_fnmap_9= ProtectedFunctionMapper.getMapForFunction("zm:getMonth", BeanUtils.class, "getMonth", new Class[] { Calendar.class});
    _jspx_fnmap_10= ProtectedFunctionMapper.getMapForFunction("zm:getFolderStyleColor", BeanUtils.class, "getFolderStyleColor", new Class[] { String.class, String.class});
    _jspx_fnmap_11= ProtectedFunctionMapper.getMapForFunction("zm:getNextDay", BeanUtils.class, "getNextDay", new Class[] { Calendar.class});
  }
  private static final JspFactory _jspxFactory =
          JspFactory.getDefaultFactory();

  /**
   * Maps each included tag file path to a timestamp; the container reads it through getDependants
   * to tell when one of these tag files has changed.
   */
  private static Map<String,Long> _jspx_dependants;

  static {
    // Capacity 10 matches the ten entries put just below.
    _jspx_dependants = new HashMap<String,Long>(10);
    _jspx_dependants.put("/WEB-INF/tags/rest/restHead.tag", 1777295799902L);
    _jspx_dependants.put("/WEB-INF/tags/rest/restStatus.tag", 1777295799910L);
    _jspx_dependants.put("/WEB-INF/tags/rest/restView.tag", 1777295799910L);
    _jspx_dependants.put("/WEB-INF/tags/rest/restCalendarUrl.tag", 1777295799901L);
    _jspx_dependants.put("/WEB-INF/tags/rest/restMonthAppt.tag", 1777295799902L);
    _jspx_dependants.put("/WEB-INF/tags/rest/restCalendarViewToolbar.tag", 1777295799901L);
    _jspx_dependants.put("/WEB-INF/tags/imginfo.tag", 1777295799863L);
    _jspx_dependants.put("/WEB-INF/tags/img.tag", 1777295799863L);
    _jspx_dependants.put("/WEB-INF/tags/rest/restHandleError.tag", 1777295799902L);
    _jspx_dependants.put("/WEB-INF/tags/rest/restCalendarViewBottomToolbar.tag", 1777295799901L);
  }

  /**
   * Package and class import sets reported through JspSourceImports; the packages keep insertion
   * order because they are held in a LinkedHashSet.
   */
  private static final Set<String> _jspx_imports_packages;

  private static final Set<String> _jspx_imports_classes;

  static {
    _jspx_imports_packages = new LinkedHashSet<String>(3);
    _jspx_imports_packages.add("javax.servlet");
    _jspx_imports_packages.add("javax.servlet.http");
    _jspx_imports_packages.add("javax.servlet.jsp");
    // Left null rather than empty, and getClassImports returns it as is, so any caller of that
    // method must accept null.
    _jspx_imports_classes = null;
  }

  /**
   * The wrapper around the caller's context built in setJspContext. All attribute writes and EL
   * lookups of this tag go through it, which keeps this tag's page-scope variables apart from the
   * caller's page scope.
   */
  private JspContext jspContext;
  private Writer _jspx_sout;
  /**
   * Handler pools, one per tag name and attribute combination as each field name spells out. They
   * are created in _jspInit and released in _jspDestroy within a single doTag call, so pooled
   * handlers never survive between invocations.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fvar_005fkey_005fnobody;
  private TagHandlerPool _005fjspx_005ftagPool_005fc_005fset_0026_005fvar_005fvalue_005fnobody;
  private TagHandlerPool _005fjspx_005ftagPool_005fc_005fchoose;
  private TagHandlerPool _005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest;
  private TagHandlerPool _005fjspx_005ftagPool_005fc_005fotherwise;
  private TagHandlerPool _005fjspx_005ftagPool_005fc_005fif_0026_005ftest;
  private TagHandlerPool _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody;
  private TagHandlerPool _005fjspx_005ftagPool_005fc_005fforEach_0026_005fvar_005fend_005fbegin;
  private TagHandlerPool _005fjspx_005ftagPool_005fc_005fforEach_0026_005fvarStatus_005fvar_005fend_005fbegin;
  private TagHandlerPool _005fjspx_005ftagPool_005fc_005fforEach_0026_005fend_005fbegin;
  /**
   * Both stay null until _jspInit runs; every value expression and every handler creation or
   * destruction below depends on them, so nothing here may run before _jspInit.
   */
  private volatile ExpressionFactory _el_expressionfactory;
  private volatile InstanceManager _jsp_instancemanager;
  /**
   * Tag attributes; each setter also copies its value into the wrapped context so EL can read
   * ${date}, ${timezone} and ${mailbox}.
   */
  private Calendar date;
  private TimeZone timezone;
  private ZMailboxBean mailbox;

  @Override
  public void setJspContext(JspContext ctx) {
    // The superclass keeps the caller's context, which doTag's finally block puts back into the EL
    // context when rendering ends.
    super.setJspContext(ctx);
    ArrayList _jspx_nested = null;
    ArrayList _jspx_at_begin = null;
    ArrayList _jspx_at_end = null;
    // No NESTED, AT_BEGIN or AT_END variable lists are given, so the wrapper has no declared
    // variables to copy back to the caller when syncEndTagFile runs.
    this.jspContext = new JspContextWrapper(this, ctx, _jspx_nested, _jspx_at_begin, _jspx_at_end, null);
  }

  @Override
  public JspContext getJspContext() {
    return this.jspContext;
  }

  public Calendar getDate() {
    return this.date;
  }

  /**
   * Needs setJspContext to have run first, since jspContext is null until then; the container sets
   * the context before any attribute. Passing null removes the attribute, as
   * JspContext.setAttribute treats a null value like removeAttribute.
   */
  public void setDate(Calendar date) {
    this.date = date;
    jspContext.setAttribute("date", date);
  }

  public TimeZone getTimezone() {
    return this.timezone;
  }

  /**
   * Same ordering rule as setDate: the wrapped context must already exist. This zone feeds
   * fmt:setTimeZone, zm:getToday, the appointment summaries query, the toolbars, the day links and
   * each appointment row.
   */
  public void setTimezone(TimeZone timezone) {
    this.timezone = timezone;
    jspContext.setAttribute("timezone", timezone);
  }

  public ZMailboxBean getMailbox() {
    return this.mailbox;
  }

  /**
   * Mailbox used by whichever appointment fetch tag fragment 0 chooses; same ordering rule as
   * setDate.
   */
  public void setMailbox(ZMailboxBean mailbox) {
    this.mailbox = mailbox;
    jspContext.setAttribute("mailbox", mailbox);
  }

  public Map<String,Long> getDependants() {
    return _jspx_dependants;
  }

  public Set<String> getPackageImports() {
    return _jspx_imports_packages;
  }

  /**
   * May return null, as set in the static block above.
   */
  public Set<String> getClassImports() {
    return _jspx_imports_classes;
  }

  /**
   * Null before _jspInit; in this class it is only used while doTag is running, between _jspInit
   * and _jspDestroy.
   */
  public ExpressionFactory _jsp_getExpressionFactory() {
    return _el_expressionfactory;
  }

  public InstanceManager _jsp_getInstanceManager() {
    return _jsp_instancemanager;
  }

  /**
   * Builds the ten handler pools and looks up the EL expression factory and instance manager from
   * the servlet config. doTag calls it at the start of every invocation, before any helper method
   * takes a handler or evaluates a value expression.
   */
  private void _jspInit(ServletConfig config) {
    _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fvar_005fkey_005fnobody = TagHandlerPool.getTagHandlerPool(config);
    _005fjspx_005ftagPool_005fc_005fset_0026_005fvar_005fvalue_005fnobody = TagHandlerPool.getTagHandlerPool(config);
    _005fjspx_005ftagPool_005fc_005fchoose = TagHandlerPool.getTagHandlerPool(config);
    _005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest = TagHandlerPool.getTagHandlerPool(config);
    _005fjspx_005ftagPool_005fc_005fotherwise = TagHandlerPool.getTagHandlerPool(config);
    _005fjspx_005ftagPool_005fc_005fif_0026_005ftest = TagHandlerPool.getTagHandlerPool(config);
    _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody = TagHandlerPool.getTagHandlerPool(config);
    _005fjspx_005ftagPool_005fc_005fforEach_0026_005fvar_005fend_005fbegin = TagHandlerPool.getTagHandlerPool(config);
    _005fjspx_005ftagPool_005fc_005fforEach_0026_005fvarStatus_005fvar_005fend_005fbegin = TagHandlerPool.getTagHandlerPool(config);
    _005fjspx_005ftagPool_005fc_005fforEach_0026_005fend_005fbegin = TagHandlerPool.getTagHandlerPool(config);
    _el_expressionfactory = _jspxFactory.getJspApplicationContext(config.getServletContext()).getExpressionFactory();
    _jsp_instancemanager = InstanceManagerFactory.getInstanceManager(config);
  }

  /**
   * Releases every pooled handler; doTag calls it in its finally block, so the pools are rebuilt
   * on each call and never outlive one invocation.
   */
  public void _jspDestroy() {
    _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fvar_005fkey_005fnobody.release();
    _005fjspx_005ftagPool_005fc_005fset_0026_005fvar_005fvalue_005fnobody.release();
    _005fjspx_005ftagPool_005fc_005fchoose.release();
    _005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.release();
    _005fjspx_005ftagPool_005fc_005fotherwise.release();
    _005fjspx_005ftagPool_005fc_005fif_0026_005ftest.release();
    _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.release();
    _005fjspx_005ftagPool_005fc_005fforEach_0026_005fvar_005fend_005fbegin.release();
    _005fjspx_005ftagPool_005fc_005fforEach_0026_005fvarStatus_005fvar_005fend_005fbegin.release();
    _005fjspx_005ftagPool_005fc_005fforEach_0026_005fend_005fbegin.release();
  }

  /**
   * Sets up shared state, runs the error-handling tag and then the view tag in that order, and in
   * every case restores the caller's EL context, syncs the wrapper and tears down the pools, even
   * when rendering fails.
   */
  public void doTag() throws JspException, IOException {
    // The wrapper built in setJspContext is also a PageContext, which the nested classic handlers
    // need for setPageContext.
    PageContext _jspx_page_context = (PageContext)jspContext;
    HttpServletRequest request = (HttpServletRequest) _jspx_page_context.getRequest();
    HttpServletResponse response = (HttpServletResponse) _jspx_page_context.getResponse();
    _jspx_page_context.getSession();
    _jspx_page_context.getServletContext();
    // Of the objects fetched here only the servlet config is kept; it feeds _jspInit on the next
    // line.
    ServletConfig config = _jspx_page_context.getServletConfig();
    jspContext.getOut();
    _jspInit(config);
    // Points EL resolution at this tag's wrapped context for the whole call; the finally block
    // puts the caller's context back.
    jspContext.getELContext().putContext(JspContext.class,jspContext);
    // Re-publishes each non-null attribute into the wrapped page scope right before rendering; a
    // null attribute is left as its setter left it, which is absent.
    if( getDate() != null) {
      _jspx_page_context.setAttribute("date", getDate());
    }
    if( getTimezone() != null) {
      _jspx_page_context.setAttribute("timezone", getTimezone());
    }
    if( getMailbox() != null) {
      _jspx_page_context.setAttribute("mailbox", getMailbox());
    }

    try {
      //  rest:handleError
      restHandleError_tag _jspx_th_rest_005fhandleError_005f0 = new restHandleError_tag();
      // The error-handling tag gets fragment 0 as its body. That fragment sets every page variable
      // fragment 2 later reads (title, today, currentDay, appts and more), so this tag must stay
      // ahead of the view tag.
      _jsp_getInstanceManager().newInstance(_jspx_th_rest_005fhandleError_005f0);
      try {
        _jspx_th_rest_005fhandleError_005f0.setJspContext(_jspx_page_context);
        _jspx_th_rest_005fhandleError_005f0.setParent(new TagAdapter(this));
        _jspx_th_rest_005fhandleError_005f0.setJspBody(new Helper( 0, _jspx_page_context, _jspx_th_rest_005fhandleError_005f0, null));
        _jspx_th_rest_005fhandleError_005f0.doTag();
      } finally {
        // destroyInstance sits in finally so every newInstance is matched by the instance manager
        // even when doTag throws.
        _jsp_getInstanceManager().destroyInstance(_jspx_th_rest_005fhandleError_005f0);
      }
      //  rest:view
      restView_tag _jspx_th_rest_005fview_005f0 = new restView_tag();
      _jsp_getInstanceManager().newInstance(_jspx_th_rest_005fview_005f0);
      try {
        _jspx_th_rest_005fview_005f0.setJspContext(_jspx_page_context);
        _jspx_th_rest_005fview_005f0.setParent(new TagAdapter(this));
        // The title is the target item name when that attribute is non-empty, else the target
        // account name, then ": " and the formatted month title; an item named Work and a title T
        // give "Work: T". ${title} exists only because fragment 0 already ran.
        _jspx_th_rest_005fview_005f0.setTitle((String) PageContextImpl.proprietaryEvaluate("${not empty requestScope.zimbra_target_item_name ? requestScope.zimbra_target_item_name : requestScope.zimbra_target_account_name}: ${title}", String.class, (PageContext)getJspContext(), null));
        // ${true} coerced to String gives the text "true".
        _jspx_th_rest_005fview_005f0.setRssfeed((String) PageContextImpl.proprietaryEvaluate("${true}", String.class, (PageContext)getJspContext(), null));
        // Fragment 2 is the view's body and writes the whole month table.
        _jspx_th_rest_005fview_005f0.setJspBody(new Helper( 2, _jspx_page_context, _jspx_th_rest_005fview_005f0, null));
        _jspx_th_rest_005fview_005f0.doTag();
      } finally {
        _jsp_getInstanceManager().destroyInstance(_jspx_th_rest_005fview_005f0);
      }
    } catch (Throwable t) {
      // Page-skip, I/O, illegal-state and JSP exceptions are rethrown unchanged so callers see
      // their own types; any other throwable is wrapped in a JspException.
      if (t instanceof SkipPageException)
          throw (SkipPageException) t;
      if (t instanceof IOException)
          throw (IOException) t;
      if (t instanceof IllegalStateException)
          throw (IllegalStateException) t;
      if (t instanceof JspException)
          throw (JspException) t;
      throw new JspException(t);
    } finally {
      // Restores the caller's context in the EL context, undoing the putContext done at the start
      // of doTag.
      jspContext.getELContext().putContext(JspContext.class,super.getJspContext());
      ((JspContextWrapper) jspContext).syncEndTagFile();
      // Pools are released here, which is why each doTag call rebuilds them in _jspInit.
      _jspDestroy();
    }
  }

  /**
   * Looks up the localized "noSubject" message and stores it in a page variable of the same name
   * instead of writing it to the output. Like every helper here it returns false, so the calling
   * fragment carries on with its next step.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f0(JspTag _jspx_parent, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_005fmessage_005f0 = (MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fvar_005fkey_005fnobody.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f0_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f0.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f0.setParent(new TagAdapter((SimpleTag) _jspx_parent));
      _jspx_th_fmt_005fmessage_005f0.setKey("noSubject");
      _jspx_th_fmt_005fmessage_005f0.setVar("noSubject");
      _jspx_th_fmt_005fmessage_005f0.doStartTag();
      // SKIP_PAGE from the end tag becomes a SkipPageException, which doTag and the fragment
      // dispatcher both let through untouched to stop the page.
      if (_jspx_th_fmt_005fmessage_005f0.doEndTag() == Tag.SKIP_PAGE)
        throw new SkipPageException();
      _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fvar_005fkey_005fnobody.reuse(_jspx_th_fmt_005fmessage_005f0);
      _jspx_th_fmt_005fmessage_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f0, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f0_reused);
    }
    return false;
  }

  /**
   * Runs ahead of every date formatting step in fragments 0 and 2 and is given ${timezone} as its
   * value.
   */
  private boolean _jspx_meth_fmt_005fsetTimeZone_005f0(JspTag _jspx_parent, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:setTimeZone
    SetTimeZoneTag _jspx_th_fmt_005fsetTimeZone_005f0 = new SetTimeZoneTag();
    _jsp_getInstanceManager().newInstance(_jspx_th_fmt_005fsetTimeZone_005f0);
    try {
      _jspx_th_fmt_005fsetTimeZone_005f0.setJspContext(_jspx_page_context);
      _jspx_th_fmt_005fsetTimeZone_005f0.setParent(_jspx_parent);
      _jspx_th_fmt_005fsetTimeZone_005f0.setValue(PageContextImpl.proprietaryEvaluate("${timezone}", Object.class, (PageContext)getJspContext(), null));
      _jspx_th_fmt_005fsetTimeZone_005f0.doTag();
    } finally {
      _jsp_getInstanceManager().destroyInstance(_jspx_th_fmt_005fsetTimeZone_005f0);
    }
    return false;
  }

  /**
   * Sets "context" to null; JSTL c:set removes a variable when its value is null, so ${context}
   * later hands the top toolbar a null search context.
   */
  private boolean _jspx_meth_c_005fset_005f0(JspTag _jspx_parent, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:set
    SetTag _jspx_th_c_005fset_005f0 = (SetTag) _005fjspx_005ftagPool_005fc_005fset_0026_005fvar_005fvalue_005fnobody.get(SetTag.class);
    boolean _jspx_th_c_005fset_005f0_reused = false;
    try {
      _jspx_th_c_005fset_005f0.setPageContext(_jspx_page_context);
      _jspx_th_c_005fset_005f0.setParent(new TagAdapter((SimpleTag) _jspx_parent));
      _jspx_th_c_005fset_005f0.setVar("context");
      _jspx_th_c_005fset_005f0.setValue(new JspValueExpression("/WEB-INF/tags/rest/restMonthView.tag(30,4) '${null}'",
          _jsp_getExpressionFactory().createValueExpression(getJspContext().getELContext(), "${null}", Object.class))
          .getValue(getJspContext().getELContext()));
      _jspx_th_c_005fset_005f0.doStartTag();
      if (_jspx_th_c_005fset_005f0.doEndTag() == Tag.SKIP_PAGE)
        throw new SkipPageException();
      _005fjspx_005ftagPool_005fc_005fset_0026_005fvar_005fvalue_005fnobody.reuse(_jspx_th_c_005fset_005f0);
      _jspx_th_c_005fset_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005fset_005f0, _jsp_getInstanceManager(), _jspx_th_c_005fset_005f0_reused);
    }
    return false;
  }

  /**
   * Short day-label pattern, used by formatDate_1 for cells that stay within the same month as the
   * previous cell.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f1(JspTag _jspx_parent, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_005fmessage_005f1 = (MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fvar_005fkey_005fnobody.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f1_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f1.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f1.setParent(new TagAdapter((SimpleTag) _jspx_parent));
      _jspx_th_fmt_005fmessage_005f1.setVar("dayFormat");
      _jspx_th_fmt_005fmessage_005f1.setKey("CAL_MONTH_DAY_FORMAT");
      _jspx_th_fmt_005fmessage_005f1.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f1.doEndTag() == Tag.SKIP_PAGE)
        throw new SkipPageException();
      _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fvar_005fkey_005fnobody.reuse(_jspx_th_fmt_005fmessage_005f1);
      _jspx_th_fmt_005fmessage_005f1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f1, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f1_reused);
    }
    return false;
  }

  /**
   * Longer day-label pattern, used by formatDate_1 when a cell starts a new month, which always
   * includes the first cell of the grid.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f2(JspTag _jspx_parent, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_005fmessage_005f2 = (MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fvar_005fkey_005fnobody.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f2_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f2.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f2.setParent(new TagAdapter((SimpleTag) _jspx_parent));
      _jspx_th_fmt_005fmessage_005f2.setVar("dayMonthChangeFormat");
      _jspx_th_fmt_005fmessage_005f2.setKey("CAL_MONTH_DAY_MONTH_CHANGE_FORMAT");
      _jspx_th_fmt_005fmessage_005f2.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f2.doEndTag() == Tag.SKIP_PAGE)
        throw new SkipPageException();
      _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fvar_005fkey_005fnobody.reuse(_jspx_th_fmt_005fmessage_005f2);
      _jspx_th_fmt_005fmessage_005f2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f2, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f2_reused);
    }
    return false;
  }

  /**
   * Month title pattern; formatDate_0 reads ${titleFormat}, so this message must be stored first.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f3(JspTag _jspx_parent, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_005fmessage_005f3 = (MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fvar_005fkey_005fnobody.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f3_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f3.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f3.setParent(new TagAdapter((SimpleTag) _jspx_parent));
      _jspx_th_fmt_005fmessage_005f3.setVar("titleFormat");
      _jspx_th_fmt_005fmessage_005f3.setKey("CAL_MONTH_TITLE_FORMAT");
      _jspx_th_fmt_005fmessage_005f3.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f3.doEndTag() == Tag.SKIP_PAGE)
        throw new SkipPageException();
      _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fvar_005fkey_005fnobody.reuse(_jspx_th_fmt_005fmessage_005f3);
      _jspx_th_fmt_005fmessage_005f3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f3, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f3_reused);
    }
    return false;
  }

  /**
   * Formats ${date} with titleFormat into "title", which the view tag's title, the top toolbar and
   * the escaped header cell all read.
   */
  private boolean _jspx_meth_fmt_005fformatDate_005f0(JspTag _jspx_parent, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:formatDate
    FormatDateTag _jspx_th_fmt_005fformatDate_005f0 = new FormatDateTag();
    _jsp_getInstanceManager().newInstance(_jspx_th_fmt_005fformatDate_005f0);
    try {
      _jspx_th_fmt_005fformatDate_005f0.setJspContext(_jspx_page_context);
      _jspx_th_fmt_005fformatDate_005f0.setParent(_jspx_parent);
      _jspx_th_fmt_005fformatDate_005f0.setVar("title");
      _jspx_th_fmt_005fformatDate_005f0.setValue((Date) PageContextImpl.proprietaryEvaluate("${date.time}", Date.class, (PageContext)getJspContext(), null));
      _jspx_th_fmt_005fformatDate_005f0.setPattern((String) PageContextImpl.proprietaryEvaluate("${titleFormat}", String.class, (PageContext)getJspContext(), null));
      _jspx_th_fmt_005fformatDate_005f0.doTag();
    } finally {
      _jsp_getInstanceManager().destroyInstance(_jspx_th_fmt_005fformatDate_005f0);
    }
    return false;
  }

  /**
   * Stores the user's locale in "userLocale", the first argument of zm:getDateFormatSymbols in
   * c:set 1.
   */
  private boolean _jspx_meth_fmt_005fgetLocale_005f0(JspTag _jspx_parent, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:getLocale
    GetLocaleTag _jspx_th_fmt_005fgetLocale_005f0 = new GetLocaleTag();
    _jsp_getInstanceManager().newInstance(_jspx_th_fmt_005fgetLocale_005f0);
    try {
      _jspx_th_fmt_005fgetLocale_005f0.setJspContext(_jspx_page_context);
      _jspx_th_fmt_005fgetLocale_005f0.setParent(_jspx_parent);
      _jspx_th_fmt_005fgetLocale_005f0.setVar("userLocale");
      _jspx_th_fmt_005fgetLocale_005f0.doTag();
    } finally {
      _jsp_getInstanceManager().destroyInstance(_jspx_th_fmt_005fgetLocale_005f0);
    }
    return false;
  }

  /**
   * dateSymbols depends on userLocale, so getLocale must run before this step.
   */
  private boolean _jspx_meth_c_005fset_005f1(JspTag _jspx_parent, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:set
    SetTag _jspx_th_c_005fset_005f1 = (SetTag) _005fjspx_005ftagPool_005fc_005fset_0026_005fvar_005fvalue_005fnobody.get(SetTag.class);
    boolean _jspx_th_c_005fset_005f1_reused = false;
    try {
      _jspx_th_c_005fset_005f1.setPageContext(_jspx_page_context);
      _jspx_th_c_005fset_005f1.setParent(new TagAdapter((SimpleTag) _jspx_parent));
      _jspx_th_c_005fset_005f1.setVar("dateSymbols");
      _jspx_th_c_005fset_005f1.setValue(new JspValueExpression("/WEB-INF/tags/rest/restMonthView.tag(36,4) '${zm:getDateFormatSymbols(userLocale,pageContext)}'",
          _jsp_getExpressionFactory().createValueExpression(new ELContextWrapper(getJspContext().getELContext(), _jspx_fnmap_0), "${zm:getDateFormatSymbols(userLocale,pageContext)}", Object.class))
          .getValue(getJspContext().getELContext()));
      _jspx_th_c_005fset_005f1.doStartTag();
      if (_jspx_th_c_005fset_005f1.doEndTag() == Tag.SKIP_PAGE)
        throw new SkipPageException();
      _005fjspx_005ftagPool_005fc_005fset_0026_005fvar_005fvalue_005fnobody.reuse(_jspx_th_c_005fset_005f1);
      _jspx_th_c_005fset_005f1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005fset_005f1, _jsp_getInstanceManager(), _jspx_th_c_005fset_005f1_reused);
    }
    return false;
  }

  /**
   * weekDays is the weekday-name table read by the header loop at index (day mod 7)+1.
   */
  private boolean _jspx_meth_c_005fset_005f2(JspTag _jspx_parent, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:set
    SetTag _jspx_th_c_005fset_005f2 = (SetTag) _005fjspx_005ftagPool_005fc_005fset_0026_005fvar_005fvalue_005fnobody.get(SetTag.class);
    boolean _jspx_th_c_005fset_005f2_reused = false;
    try {
      _jspx_th_c_005fset_005f2.setPageContext(_jspx_page_context);
      _jspx_th_c_005fset_005f2.setParent(new TagAdapter((SimpleTag) _jspx_parent));
      _jspx_th_c_005fset_005f2.setVar("weekDays");
      _jspx_th_c_005fset_005f2.setValue(new JspValueExpression("/WEB-INF/tags/rest/restMonthView.tag(37,4) '${dateSymbols.weekdays}'",
          _jsp_getExpressionFactory().createValueExpression(getJspContext().getELContext(), "${dateSymbols.weekdays}", Object.class))
          .getValue(getJspContext().getELContext()));
      _jspx_th_c_005fset_005f2.doStartTag();
      if (_jspx_th_c_005fset_005f2.doEndTag() == Tag.SKIP_PAGE)
        throw new SkipPageException();
      _005fjspx_005ftagPool_005fc_005fset_0026_005fvar_005fvalue_005fnobody.reuse(_jspx_th_c_005fset_005f2);
      _jspx_th_c_005fset_005f2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005fset_005f2, _jsp_getInstanceManager(), _jspx_th_c_005fset_005f2_reused);
    }
    return false;
  }

  /**
   * "today" for the request's time zone; each cell compares against it to add the T class, and the
   * top toolbar receives it.
   */
  private boolean _jspx_meth_c_005fset_005f3(JspTag _jspx_parent, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:set
    SetTag _jspx_th_c_005fset_005f3 = (SetTag) _005fjspx_005ftagPool_005fc_005fset_0026_005fvar_005fvalue_005fnobody.get(SetTag.class);
    boolean _jspx_th_c_005fset_005f3_reused = false;
    try {
      _jspx_th_c_005fset_005f3.setPageContext(_jspx_page_context);
      _jspx_th_c_005fset_005f3.setParent(new TagAdapter((SimpleTag) _jspx_parent));
      _jspx_th_c_005fset_005f3.setVar("today");
      _jspx_th_c_005fset_005f3.setValue(new JspValueExpression("/WEB-INF/tags/rest/restMonthView.tag(38,4) '${zm:getToday(timezone)}'",
          _jsp_getExpressionFactory().createValueExpression(new ELContextWrapper(getJspContext().getELContext(), _jspx_fnmap_1), "${zm:getToday(timezone)}", Object.class))
          .getValue(getJspContext().getELContext()));
      _jspx_th_c_005fset_005f3.doStartTag();
      if (_jspx_th_c_005fset_005f3.doEndTag() == Tag.SKIP_PAGE)
        throw new SkipPageException();
      _005fjspx_005ftagPool_005fc_005fset_0026_005fvar_005fvalue_005fnobody.reuse(_jspx_th_c_005fset_005f3);
      _jspx_th_c_005fset_005f3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005fset_005f3, _jsp_getInstanceManager(), _jspx_th_c_005fset_005f3_reused);
    }
    return false;
  }

  /**
   * One month before ${date}, passed to the top toolbar as prevDate; shares fnmap_2 with nextDate.
   */
  private boolean _jspx_meth_c_005fset_005f4(JspTag _jspx_parent, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:set
    SetTag _jspx_th_c_005fset_005f4 = (SetTag) _005fjspx_005ftagPool_005fc_005fset_0026_005fvar_005fvalue_005fnobody.get(SetTag.class);
    boolean _jspx_th_c_005fset_005f4_reused = false;
    try {
      _jspx_th_c_005fset_005f4.setPageContext(_jspx_page_context);
      _jspx_th_c_005fset_005f4.setParent(new TagAdapter((SimpleTag) _jspx_parent));
      _jspx_th_c_005fset_005f4.setVar("prevDate");
      _jspx_th_c_005fset_005f4.setValue(new JspValueExpression("/WEB-INF/tags/rest/restMonthView.tag(39,4) '${zm:addMonth(date, -1)}'",
          _jsp_getExpressionFactory().createValueExpression(new ELContextWrapper(getJspContext().getELContext(), _jspx_fnmap_2), "${zm:addMonth(date, -1)}", Object.class))
          .getValue(getJspContext().getELContext()));
      _jspx_th_c_005fset_005f4.doStartTag();
      if (_jspx_th_c_005fset_005f4.doEndTag() == Tag.SKIP_PAGE)
        throw new SkipPageException();
      _005fjspx_005ftagPool_005fc_005fset_0026_005fvar_005fvalue_005fnobody.reuse(_jspx_th_c_005fset_005f4);
      _jspx_th_c_005fset_005f4_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005fset_005f4, _jsp_getInstanceManager(), _jspx_th_c_005fset_005f4_reused);
    }
    return false;
  }

  /**
   * One month after ${date}, passed to the top toolbar as nextDate; EL ignores the extra space
   * inside the call.
   */
  private boolean _jspx_meth_c_005fset_005f5(JspTag _jspx_parent, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:set
    SetTag _jspx_th_c_005fset_005f5 = (SetTag) _005fjspx_005ftagPool_005fc_005fset_0026_005fvar_005fvalue_005fnobody.get(SetTag.class);
    boolean _jspx_th_c_005fset_005f5_reused = false;
    try {
      _jspx_th_c_005fset_005f5.setPageContext(_jspx_page_context);
      _jspx_th_c_005fset_005f5.setParent(new TagAdapter((SimpleTag) _jspx_parent));
      _jspx_th_c_005fset_005f5.setVar("nextDate");
      _jspx_th_c_005fset_005f5.setValue(new JspValueExpression("/WEB-INF/tags/rest/restMonthView.tag(40,4) '${zm:addMonth(date,  1)}'",
          _jsp_getExpressionFactory().createValueExpression(new ELContextWrapper(getJspContext().getELContext(), _jspx_fnmap_2), "${zm:addMonth(date,  1)}", Object.class))
          .getValue(getJspContext().getELContext()));
      _jspx_th_c_005fset_005f5.doStartTag();
      if (_jspx_th_c_005fset_005f5.doEndTag() == Tag.SKIP_PAGE)
        throw new SkipPageException();
      _005fjspx_005ftagPool_005fc_005fset_0026_005fvar_005fvalue_005fnobody.reuse(_jspx_th_c_005fset_005f5);
      _jspx_th_c_005fset_005f5_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005fset_005f5, _jsp_getInstanceManager(), _jspx_th_c_005fset_005f5_reused);
    }
    return false;
  }

  /**
   * firstDOW comes from the request attribute holding the account's first-day-of-week preference.
   * It feeds zm:getFirstDayOfMonthView and the header loop's begin and end; EL coerces a missing
   * value to 0 for those numeric uses.
   */
  private boolean _jspx_meth_c_005fset_005f6(JspTag _jspx_parent, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:set
    SetTag _jspx_th_c_005fset_005f6 = (SetTag) _005fjspx_005ftagPool_005fc_005fset_0026_005fvar_005fvalue_005fnobody.get(SetTag.class);
    boolean _jspx_th_c_005fset_005f6_reused = false;
    try {
      _jspx_th_c_005fset_005f6.setPageContext(_jspx_page_context);
      _jspx_th_c_005fset_005f6.setParent(new TagAdapter((SimpleTag) _jspx_parent));
      _jspx_th_c_005fset_005f6.setVar("firstDOW");
      _jspx_th_c_005fset_005f6.setValue(new JspValueExpression("/WEB-INF/tags/rest/restMonthView.tag(41,4) '${requestScope.zimbra_target_account_prefCalendarFirstDayOfWeek}'",
          _jsp_getExpressionFactory().createValueExpression(getJspContext().getELContext(), "${requestScope.zimbra_target_account_prefCalendarFirstDayOfWeek}", Object.class))
          .getValue(getJspContext().getELContext()));
      _jspx_th_c_005fset_005f6.doStartTag();
      if (_jspx_th_c_005fset_005f6.doEndTag() == Tag.SKIP_PAGE)
        throw new SkipPageException();
      _005fjspx_005ftagPool_005fc_005fset_0026_005fvar_005fvalue_005fnobody.reuse(_jspx_th_c_005fset_005f6);
      _jspx_th_c_005fset_005f6_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005fset_005f6, _jsp_getInstanceManager(), _jspx_th_c_005fset_005f6_reused);
    }
    return false;
  }

  /**
   * currentDay is the starting cell computed by zm:getFirstDayOfMonthView from date and firstDOW.
   * The appointment fetch window, the first header-independent cell and every later cell all start
   * from this value.
   */
  private boolean _jspx_meth_c_005fset_005f7(JspTag _jspx_parent, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:set
    SetTag _jspx_th_c_005fset_005f7 = (SetTag) _005fjspx_005ftagPool_005fc_005fset_0026_005fvar_005fvalue_005fnobody.get(SetTag.class);
    boolean _jspx_th_c_005fset_005f7_reused = false;
    try {
      _jspx_th_c_005fset_005f7.setPageContext(_jspx_page_context);
      _jspx_th_c_005fset_005f7.setParent(new TagAdapter((SimpleTag) _jspx_parent));
      _jspx_th_c_005fset_005f7.setVar("currentDay");
      _jspx_th_c_005fset_005f7.setValue(new JspValueExpression("/WEB-INF/tags/rest/restMonthView.tag(42,4) '${zm:getFirstDayOfMonthView(date, firstDOW)}'",
          _jsp_getExpressionFactory().createValueExpression(new ELContextWrapper(getJspContext().getELContext(), _jspx_fnmap_3), "${zm:getFirstDayOfMonthView(date, firstDOW)}", Object.class))
          .getValue(getJspContext().getELContext()));
      _jspx_th_c_005fset_005f7.doStartTag();
      if (_jspx_th_c_005fset_005f7.doEndTag() == Tag.SKIP_PAGE)
        throw new SkipPageException();
      _005fjspx_005ftagPool_005fc_005fset_0026_005fvar_005fvalue_005fnobody.reuse(_jspx_th_c_005fset_005f7);
      _jspx_th_c_005fset_005f7_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005fset_005f7, _jsp_getInstanceManager(), _jspx_th_c_005fset_005f7_reused);
    }
    return false;
  }

  /**
   * Shows the error in the "Critical" style with fragment 1, the localized message for error.code,
   * as its body; reached only when the appointment fetch left gasException set.
   */
  private boolean _jspx_meth_rest_005fstatus_005f0(JspTag _jspx_th_c_005fif_005f0, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  rest:status
    restStatus_tag _jspx_th_rest_005fstatus_005f0 = new restStatus_tag();
    _jsp_getInstanceManager().newInstance(_jspx_th_rest_005fstatus_005f0);
    try {
      _jspx_th_rest_005fstatus_005f0.setJspContext(_jspx_page_context);
      _jspx_th_rest_005fstatus_005f0.setParent(_jspx_th_c_005fif_005f0);
      _jspx_th_rest_005fstatus_005f0.setStyle("Critical");
      _jspx_th_rest_005fstatus_005f0.setJspBody(new Helper( 1, _jspx_page_context, _jspx_th_rest_005fstatus_005f0, null));
      _jspx_th_rest_005fstatus_005f0.doTag();
    } finally {
      _jsp_getInstanceManager().destroyInstance(_jspx_th_rest_005fstatus_005f0);
    }
    return false;
  }

  /**
   * Writes the localized message whose key is ${error.code}, read from the error object
   * GetExceptionTag stored in "error" just before.
   */
  private boolean _jspx_meth_fmt_005fmessage_005f4(JspTag _jspx_parent, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:message
    MessageTag _jspx_th_fmt_005fmessage_005f4 = (MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.get(MessageTag.class);
    boolean _jspx_th_fmt_005fmessage_005f4_reused = false;
    try {
      _jspx_th_fmt_005fmessage_005f4.setPageContext(_jspx_page_context);
      _jspx_th_fmt_005fmessage_005f4.setParent(new TagAdapter((SimpleTag) _jspx_parent));
      _jspx_th_fmt_005fmessage_005f4.setKey((String) PageContextImpl.proprietaryEvaluate("${error.code}", String.class, (PageContext)getJspContext(), null));
      _jspx_th_fmt_005fmessage_005f4.doStartTag();
      if (_jspx_th_fmt_005fmessage_005f4.doEndTag() == Tag.SKIP_PAGE)
        throw new SkipPageException();
      _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.reuse(_jspx_th_fmt_005fmessage_005f4);
      _jspx_th_fmt_005fmessage_005f4_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f4, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f4_reused);
    }
    return false;
  }

  /**
   * Writes the top toolbar row unless the request parameter notoolbar equals "1"; any other value,
   * or no parameter at all, keeps the toolbar.
   */
  private boolean _jspx_meth_c_005fif_005f1(JspTag _jspx_parent, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:if
    IfTag _jspx_th_c_005fif_005f1 = (IfTag) _005fjspx_005ftagPool_005fc_005fif_0026_005ftest.get(IfTag.class);
    boolean _jspx_th_c_005fif_005f1_reused = false;
    try {
      _jspx_th_c_005fif_005f1.setPageContext(_jspx_page_context);
      _jspx_th_c_005fif_005f1.setParent(new TagAdapter((SimpleTag) _jspx_parent));
      _jspx_th_c_005fif_005f1.setTest((Boolean) PageContextImpl.proprietaryEvaluate("${param.notoolbar ne '1'}", boolean.class, (PageContext)getJspContext(), null));
      int _jspx_eval_c_005fif_005f1 = _jspx_th_c_005fif_005f1.doStartTag();
      if (_jspx_eval_c_005fif_005f1 != Tag.SKIP_BODY) {
        int evalDoAfterBody;
        do {
          out.write("<tr>\n                        <td class='TbTop'>\n                            ");
          // A true result stops the fragment before the row's closing markup; otherwise the cell
          // and row are closed below.
          if (_jspx_meth_rest_005fcalendarViewToolbar_005f0(_jspx_th_c_005fif_005f1, _jspx_page_context))
            return true;
          out.write("</td>\n                    </tr>\n                    ");
          evalDoAfterBody = _jspx_th_c_005fif_005f1.doAfterBody();
        } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
      }
      if (_jspx_th_c_005fif_005f1.doEndTag() == Tag.SKIP_PAGE)
        throw new SkipPageException();
      _005fjspx_005ftagPool_005fc_005fif_0026_005ftest.reuse(_jspx_th_c_005fif_005f1);
      _jspx_th_c_005fif_005f1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005fif_005f1, _jsp_getInstanceManager(), _jspx_th_c_005fif_005f1_reused);
    }
    return false;
  }

  /**
   * The top toolbar receives today, date, timezone, the neighbouring months, title and the null
   * context, all set by fragment 0, so fragment 2 cannot render it meaningfully without that
   * fragment having run.
   */
  private boolean _jspx_meth_rest_005fcalendarViewToolbar_005f0(JspTag _jspx_th_c_005fif_005f1, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  rest:calendarViewToolbar
    restCalendarViewToolbar_tag _jspx_th_rest_005fcalendarViewToolbar_005f0 = new restCalendarViewToolbar_tag();
    _jsp_getInstanceManager().newInstance(_jspx_th_rest_005fcalendarViewToolbar_005f0);
    try {
      _jspx_th_rest_005fcalendarViewToolbar_005f0.setJspContext(_jspx_page_context);
      _jspx_th_rest_005fcalendarViewToolbar_005f0.setParent(_jspx_th_c_005fif_005f1);
      _jspx_th_rest_005fcalendarViewToolbar_005f0.setToday((Calendar) PageContextImpl.proprietaryEvaluate("${today}", Calendar.class, (PageContext)getJspContext(), null));
      _jspx_th_rest_005fcalendarViewToolbar_005f0.setDate((Calendar) PageContextImpl.proprietaryEvaluate("${date}", Calendar.class, (PageContext)getJspContext(), null));
      _jspx_th_rest_005fcalendarViewToolbar_005f0.setTimezone((TimeZone) PageContextImpl.proprietaryEvaluate("${timezone}", TimeZone.class, (PageContext)getJspContext(), null));
      _jspx_th_rest_005fcalendarViewToolbar_005f0.setPrevDate((Calendar) PageContextImpl.proprietaryEvaluate("${prevDate}", Calendar.class, (PageContext)getJspContext(), null));
      _jspx_th_rest_005fcalendarViewToolbar_005f0.setNextDate((Calendar) PageContextImpl.proprietaryEvaluate("${nextDate}", Calendar.class, (PageContext)getJspContext(), null));
      _jspx_th_rest_005fcalendarViewToolbar_005f0.setTitle((String) PageContextImpl.proprietaryEvaluate("${title}", String.class, (PageContext)getJspContext(), null));
      _jspx_th_rest_005fcalendarViewToolbar_005f0.setContext((SearchContext) PageContextImpl.proprietaryEvaluate("${context}", SearchContext.class, (PageContext)getJspContext(), null));
      // Keys is passed as the literal text "true".
      _jspx_th_rest_005fcalendarViewToolbar_005f0.setKeys("true");
      _jspx_th_rest_005fcalendarViewToolbar_005f0.doTag();
    } finally {
      _jsp_getInstanceManager().destroyInstance(_jspx_th_rest_005fcalendarViewToolbar_005f0);
    }
    return false;
  }

  /**
   * Writes seven header cells starting at firstDOW, folding each day number into 1..7 with (day
   * mod 7)+1. With firstDOW 1 the loop runs 1..7, giving indexes 2..7 and then 7 mod 7 + 1 = 1, so
   * the names wrap round to the start of the table.
   */
  private boolean _jspx_meth_c_005fforEach_005f0(JspTag _jspx_parent, PageContext _jspx_page_context)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:forEach
    ForEachTag _jspx_th_c_005fforEach_005f0 = (ForEachTag) _005fjspx_005ftagPool_005fc_005fforEach_0026_005fvar_005fend_005fbegin.get(ForEachTag.class);
    boolean _jspx_th_c_005fforEach_005f0_reused = false;
    try {
      _jspx_th_c_005fforEach_005f0.setPageContext(_jspx_page_context);
      _jspx_th_c_005fforEach_005f0.setParent(new TagAdapter((SimpleTag) _jspx_parent));
      _jspx_th_c_005fforEach_005f0.setVar("day");
      _jspx_th_c_005fforEach_005f0.setBegin((Integer) PageContextImpl.proprietaryEvaluate("${firstDOW}", int.class, (PageContext)getJspContext(), null));
      // begin and end are both inclusive, so firstDOW..firstDOW+6 gives exactly seven header
      // cells.
      _jspx_th_c_005fforEach_005f0.setEnd((Integer) PageContextImpl.proprietaryEvaluate("${firstDOW+6}", int.class, (PageContext)getJspContext(), null));
      // Counts bodies pushed inside the loop; on failure the catch pops that many so the writer is
      // back at this level before the exception moves on.
      int[] _jspx_push_body_count_c_005fforEach_005f0 = new int[] { 0 };
      try {
        int _jspx_eval_c_005fforEach_005f0 = _jspx_th_c_005fforEach_005f0.doStartTag();
        if (_jspx_eval_c_005fforEach_005f0 != Tag.SKIP_BODY) {
          int evalDoAfterBody;
          do {
            out.write("<td width=\"14%\" class='ZhCalMonthHeaderCellsText'>\n                                                ");
            out.write((String) PageContextImpl.proprietaryEvaluate("${weekDays[(day mod 7)+1]}", String.class, (PageContext)getJspContext(), null));
            out.write("</td>\n                                    ");
            evalDoAfterBody = _jspx_th_c_005fforEach_005f0.doAfterBody();
          } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
        }
        if (_jspx_th_c_005fforEach_005f0.doEndTag() == Tag.SKIP_PAGE)
          throw new SkipPageException();
      } catch (Throwable _jspx_exception) {
        while (_jspx_push_body_count_c_005fforEach_005f0[0]-- > 0)
          out = _jspx_page_context.popBody();
        // doCatch hands the throwable back to the loop tag, which rethrows it; doFinally still
        // runs in the finally block.
        _jspx_th_c_005fforEach_005f0.doCatch(_jspx_exception);
      } finally {
        _jspx_th_c_005fforEach_005f0.doFinally();
      }
      _005fjspx_005ftagPool_005fc_005fforEach_0026_005fvar_005fend_005fbegin.reuse(_jspx_th_c_005fforEach_005f0);
      _jspx_th_c_005fforEach_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005fforEach_005f0, _jsp_getInstanceManager(), _jspx_th_c_005fforEach_005f0_reused);
    }
    return false;
  }

  /**
   * Seeds lastMonth before the grid loop; formatDate_1 compares each cell's month against it and
   * c:set 11 overwrites it after every cell.
   */
  private boolean _jspx_meth_c_005fset_005f8(JspTag _jspx_parent, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:set
    SetTag _jspx_th_c_005fset_005f8 = (SetTag) _005fjspx_005ftagPool_005fc_005fset_0026_005fvar_005fvalue_005fnobody.get(SetTag.class);
    boolean _jspx_th_c_005fset_005f8_reused = false;
    try {
      _jspx_th_c_005fset_005f8.setPageContext(_jspx_page_context);
      _jspx_th_c_005fset_005f8.setParent(new TagAdapter((SimpleTag) _jspx_parent));
      _jspx_th_c_005fset_005f8.setVar("lastMonth");
      // A plain literal with no ${}, so the stored value is the String "-1"; EL's ne coerces it to
      // a number when formatDate_1 compares it with zm:getMonth, so the first cell is compared
      // against -1.
      _jspx_th_c_005fset_005f8.setValue(new JspValueExpression("/WEB-INF/tags/rest/restMonthView.tag(105,32) '-1'",
          _jsp_getExpressionFactory().createValueExpression("-1", Object.class))
          .getValue(getJspContext().getELContext()));
      _jspx_th_c_005fset_005f8.doStartTag();
      if (_jspx_th_c_005fset_005f8.doEndTag() == Tag.SKIP_PAGE)
        throw new SkipPageException();
      _005fjspx_005ftagPool_005fc_005fset_0026_005fvar_005fvalue_005fnobody.reuse(_jspx_th_c_005fset_005f8);
      _jspx_th_c_005fset_005f8_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005fset_005f8, _jsp_getInstanceManager(), _jspx_th_c_005fset_005f8_reused);
    }
    return false;
  }

  /**
   * T is "T" when the cell falls on today's date, else empty; it is appended to the ZhCalDOM class
   * of the day number.
   */
  private boolean _jspx_meth_c_005fset_005f9(JspTag _jspx_th_c_005fforEach_005f2, PageContext _jspx_page_context, int[] _jspx_push_body_count_c_005fforEach_005f2)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:set
    SetTag _jspx_th_c_005fset_005f9 = (SetTag) _005fjspx_005ftagPool_005fc_005fset_0026_005fvar_005fvalue_005fnobody.get(SetTag.class);
    boolean _jspx_th_c_005fset_005f9_reused = false;
    try {
      _jspx_th_c_005fset_005f9.setPageContext(_jspx_page_context);
      _jspx_th_c_005fset_005f9.setParent((Tag) _jspx_th_c_005fforEach_005f2);
      _jspx_th_c_005fset_005f9.setVar("T");
      _jspx_th_c_005fset_005f9.setValue(new JspValueExpression("/WEB-INF/tags/rest/restMonthView.tag(113,56) '${zm:isSameDate(currentDay, today) ? 'T' : ''}'",
          _jsp_getExpressionFactory().createValueExpression(new ELContextWrapper(getJspContext().getELContext(), _jspx_fnmap_7), "${zm:isSameDate(currentDay, today) ? 'T' : ''}", Object.class))
          .getValue(getJspContext().getELContext()));
      _jspx_th_c_005fset_005f9.doStartTag();
      if (_jspx_th_c_005fset_005f9.doEndTag() == Tag.SKIP_PAGE)
        throw new SkipPageException();
      _005fjspx_005ftagPool_005fc_005fset_0026_005fvar_005fvalue_005fnobody.reuse(_jspx_th_c_005fset_005f9);
      _jspx_th_c_005fset_005f9_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005fset_005f9, _jsp_getInstanceManager(), _jspx_th_c_005fset_005f9_reused);
    }
    return false;
  }

  /**
   * O is "O" when the cell lies outside ${date}'s month, else empty. Both letters follow ZhCalDOM
   * with O first, so a cell that is today and outside the month gets class ZhCalDOMOT, and an
   * ordinary in-month day gets plain ZhCalDOM.
   */
  private boolean _jspx_meth_c_005fset_005f10(JspTag _jspx_th_c_005fforEach_005f2, PageContext _jspx_page_context, int[] _jspx_push_body_count_c_005fforEach_005f2)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:set
    SetTag _jspx_th_c_005fset_005f10 = (SetTag) _005fjspx_005ftagPool_005fc_005fset_0026_005fvar_005fvalue_005fnobody.get(SetTag.class);
    boolean _jspx_th_c_005fset_005f10_reused = false;
    try {
      _jspx_th_c_005fset_005f10.setPageContext(_jspx_page_context);
      _jspx_th_c_005fset_005f10.setParent((Tag) _jspx_th_c_005fforEach_005f2);
      _jspx_th_c_005fset_005f10.setVar("O");
      _jspx_th_c_005fset_005f10.setValue(new JspValueExpression("/WEB-INF/tags/rest/restMonthView.tag(115,56) '${not zm:isSameMonth(currentDay, date) ? 'O' : ''}'",
          _jsp_getExpressionFactory().createValueExpression(new ELContextWrapper(getJspContext().getELContext(), _jspx_fnmap_8), "${not zm:isSameMonth(currentDay, date) ? 'O' : ''}", Object.class))
          .getValue(getJspContext().getELContext()));
      _jspx_th_c_005fset_005f10.doStartTag();
      if (_jspx_th_c_005fset_005f10.doEndTag() == Tag.SKIP_PAGE)
        throw new SkipPageException();
      _005fjspx_005ftagPool_005fc_005fset_0026_005fvar_005fvalue_005fnobody.reuse(_jspx_th_c_005fset_005f10);
      _jspx_th_c_005fset_005f10_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005fset_005f10, _jsp_getInstanceManager(), _jspx_th_c_005fset_005f10_reused);
    }
    return false;
  }

  /**
   * dayTitle is the cell's date formatted with dayMonthChangeFormat when its month differs from
   * lastMonth, else with dayFormat. For a grid starting in the previous month, the first cell, the
   * first of the shown month and the first of the following month get the long format; all other
   * cells get the short one.
   */
  private boolean _jspx_meth_fmt_005fformatDate_005f1(JspTag _jspx_th_c_005fforEach_005f2, PageContext _jspx_page_context, int[] _jspx_push_body_count_c_005fforEach_005f2)
          throws Throwable {
    _jspx_page_context.getOut();
    //  fmt:formatDate
    FormatDateTag _jspx_th_fmt_005fformatDate_005f1 = new FormatDateTag();
    _jsp_getInstanceManager().newInstance(_jspx_th_fmt_005fformatDate_005f1);
    try {
      _jspx_th_fmt_005fformatDate_005f1.setJspContext(_jspx_page_context);
      _jspx_th_fmt_005fformatDate_005f1.setParent(_jspx_th_c_005fforEach_005f2);
      _jspx_th_fmt_005fformatDate_005f1.setVar("dayTitle");
      _jspx_th_fmt_005fformatDate_005f1.setValue((Date) PageContextImpl.proprietaryEvaluate("${currentDay.time}", Date.class, (PageContext)getJspContext(), null));
      _jspx_th_fmt_005fformatDate_005f1.setPattern((String) PageContextImpl.proprietaryEvaluate("${zm:getMonth(currentDay) ne lastMonth ? dayMonthChangeFormat : dayFormat}", String.class, (PageContext)getJspContext(), _jspx_fnmap_9));
      _jspx_th_fmt_005fformatDate_005f1.doTag();
    } finally {
      _jsp_getInstanceManager().destroyInstance(_jspx_th_fmt_005fformatDate_005f1);
    }
    return false;
  }

  /**
   * Must follow formatDate_1: it records this cell's month so the next cell's comparison sees it
   * rather than the seed value.
   */
  private boolean _jspx_meth_c_005fset_005f11(JspTag _jspx_th_c_005fforEach_005f2, PageContext _jspx_page_context, int[] _jspx_push_body_count_c_005fforEach_005f2)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:set
    SetTag _jspx_th_c_005fset_005f11 = (SetTag) _005fjspx_005ftagPool_005fc_005fset_0026_005fvar_005fvalue_005fnobody.get(SetTag.class);
    boolean _jspx_th_c_005fset_005f11_reused = false;
    try {
      _jspx_th_c_005fset_005f11.setPageContext(_jspx_page_context);
      _jspx_th_c_005fset_005f11.setParent((Tag) _jspx_th_c_005fforEach_005f2);
      _jspx_th_c_005fset_005f11.setVar("lastMonth");
      _jspx_th_c_005fset_005f11.setValue(new JspValueExpression("/WEB-INF/tags/rest/restMonthView.tag(120,60) '${zm:getMonth(currentDay)}'",
          _jsp_getExpressionFactory().createValueExpression(new ELContextWrapper(getJspContext().getELContext(), _jspx_fnmap_9), "${zm:getMonth(currentDay)}", Object.class))
          .getValue(getJspContext().getELContext()));
      _jspx_th_c_005fset_005f11.doStartTag();
      if (_jspx_th_c_005fset_005f11.doEndTag() == Tag.SKIP_PAGE)
        throw new SkipPageException();
      _005fjspx_005ftagPool_005fc_005fset_0026_005fvar_005fvalue_005fnobody.reuse(_jspx_th_c_005fset_005f11);
      _jspx_th_c_005fset_005f11_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005fset_005f11, _jsp_getInstanceManager(), _jspx_th_c_005fset_005f11_reused);
    }
    return false;
  }

  /**
   * Resets the per-cell appointment counter, which fragment 3 increments once per row and c:if 2
   * reads afterwards.
   */
  private boolean _jspx_meth_c_005fset_005f12(JspTag _jspx_th_c_005fforEach_005f2, PageContext _jspx_page_context, int[] _jspx_push_body_count_c_005fforEach_005f2)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:set
    SetTag _jspx_th_c_005fset_005f12 = (SetTag) _005fjspx_005ftagPool_005fc_005fset_0026_005fvar_005fvalue_005fnobody.get(SetTag.class);
    boolean _jspx_th_c_005fset_005f12_reused = false;
    try {
      _jspx_th_c_005fset_005f12.setPageContext(_jspx_page_context);
      _jspx_th_c_005fset_005f12.setParent((Tag) _jspx_th_c_005fforEach_005f2);
      _jspx_th_c_005fset_005f12.setVar("count");
      _jspx_th_c_005fset_005f12.setValue(new JspValueExpression("/WEB-INF/tags/rest/restMonthView.tag(129,52) '${0}'",
          _jsp_getExpressionFactory().createValueExpression(getJspContext().getELContext(), "${0}", Object.class))
          .getValue(getJspContext().getELContext()));
      _jspx_th_c_005fset_005f12.doStartTag();
      if (_jspx_th_c_005fset_005f12.doEndTag() == Tag.SKIP_PAGE)
        throw new SkipPageException();
      _005fjspx_005ftagPool_005fc_005fset_0026_005fvar_005fvalue_005fnobody.reuse(_jspx_th_c_005fset_005f12);
      _jspx_th_c_005fset_005f12_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005fset_005f12, _jsp_getInstanceManager(), _jspx_th_c_005fset_005f12_reused);
    }
    return false;
  }

  /**
   * dayStart is currentDay's instant in milliseconds, the inclusive start of this cell's
   * appointment window.
   */
  private boolean _jspx_meth_c_005fset_005f13(JspTag _jspx_th_c_005fforEach_005f2, PageContext _jspx_page_context, int[] _jspx_push_body_count_c_005fforEach_005f2)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:set
    SetTag _jspx_th_c_005fset_005f13 = (SetTag) _005fjspx_005ftagPool_005fc_005fset_0026_005fvar_005fvalue_005fnobody.get(SetTag.class);
    boolean _jspx_th_c_005fset_005f13_reused = false;
    try {
      _jspx_th_c_005fset_005f13.setPageContext(_jspx_page_context);
      _jspx_th_c_005fset_005f13.setParent((Tag) _jspx_th_c_005fforEach_005f2);
      _jspx_th_c_005fset_005f13.setVar("dayStart");
      _jspx_th_c_005fset_005f13.setValue(new JspValueExpression("/WEB-INF/tags/rest/restMonthView.tag(130,52) '${currentDay.timeInMillis}'",
          _jsp_getExpressionFactory().createValueExpression(getJspContext().getELContext(), "${currentDay.timeInMillis}", Object.class))
          .getValue(getJspContext().getELContext()));
      _jspx_th_c_005fset_005f13.doStartTag();
      if (_jspx_th_c_005fset_005f13.doEndTag() == Tag.SKIP_PAGE)
        throw new SkipPageException();
      _005fjspx_005ftagPool_005fc_005fset_0026_005fvar_005fvalue_005fnobody.reuse(_jspx_th_c_005fset_005f13);
      _jspx_th_c_005fset_005f13_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005fset_005f13, _jsp_getInstanceManager(), _jspx_th_c_005fset_005f13_reused);
    }
    return false;
  }

  /**
   * dayEnd is one day after currentDay in milliseconds; only the millis of the zm:addDay result
   * are kept.
   */
  private boolean _jspx_meth_c_005fset_005f14(JspTag _jspx_th_c_005fforEach_005f2, PageContext _jspx_page_context, int[] _jspx_push_body_count_c_005fforEach_005f2)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:set
    SetTag _jspx_th_c_005fset_005f14 = (SetTag) _005fjspx_005ftagPool_005fc_005fset_0026_005fvar_005fvalue_005fnobody.get(SetTag.class);
    boolean _jspx_th_c_005fset_005f14_reused = false;
    try {
      _jspx_th_c_005fset_005f14.setPageContext(_jspx_page_context);
      _jspx_th_c_005fset_005f14.setParent((Tag) _jspx_th_c_005fforEach_005f2);
      _jspx_th_c_005fset_005f14.setVar("dayEnd");
      _jspx_th_c_005fset_005f14.setValue(new JspValueExpression("/WEB-INF/tags/rest/restMonthView.tag(131,52) '${zm:addDay(currentDay, 1).timeInMillis}'",
          _jsp_getExpressionFactory().createValueExpression(new ELContextWrapper(getJspContext().getELContext(), _jspx_fnmap_5), "${zm:addDay(currentDay, 1).timeInMillis}", Object.class))
          .getValue(getJspContext().getELContext()));
      _jspx_th_c_005fset_005f14.doStartTag();
      if (_jspx_th_c_005fset_005f14.doEndTag() == Tag.SKIP_PAGE)
        throw new SkipPageException();
      _005fjspx_005ftagPool_005fc_005fset_0026_005fvar_005fvalue_005fnobody.reuse(_jspx_th_c_005fset_005f14);
      _jspx_th_c_005fset_005f14_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005fset_005f14, _jsp_getInstanceManager(), _jspx_th_c_005fset_005f14_reused);
    }
    return false;
  }

  /**
   * Renders one appointment of the current cell. Its color is the appointment folder style for
   * requestScope.itemColor, or for "blue" when that attribute is empty.
   */
  private boolean _jspx_meth_rest_005fmonthAppt_005f0(JspTag _jspx_parent, PageContext _jspx_page_context, int[] _jspx_push_body_count)
          throws Throwable {
    _jspx_page_context.getOut();
    //  rest:monthAppt
    restMonthAppt_tag _jspx_th_rest_005fmonthAppt_005f0 = new restMonthAppt_tag();
    _jsp_getInstanceManager().newInstance(_jspx_th_rest_005fmonthAppt_005f0);
    try {
      _jspx_th_rest_005fmonthAppt_005f0.setJspContext(_jspx_page_context);
      _jspx_th_rest_005fmonthAppt_005f0.setParent(_jspx_parent);
      _jspx_th_rest_005fmonthAppt_005f0.setColor((String) PageContextImpl.proprietaryEvaluate("${zm:getFolderStyleColor(not empty requestScope.itemColor ? requestScope.itemColor : 'blue', 'appointment')}", String.class, (PageContext)getJspContext(), _jspx_fnmap_10));
      _jspx_th_rest_005fmonthAppt_005f0.setAppt((ZAppointmentHit) PageContextImpl.proprietaryEvaluate("${appt}", ZAppointmentHit.class, (PageContext)getJspContext(), null));
      // dayStart and dayEnd hold numbers; EL coerces them to their decimal text form for these
      // String attributes.
      _jspx_th_rest_005fmonthAppt_005f0.setStart((String) PageContextImpl.proprietaryEvaluate("${dayStart}", String.class, (PageContext)getJspContext(), null));
      _jspx_th_rest_005fmonthAppt_005f0.setEnd((String) PageContextImpl.proprietaryEvaluate("${dayEnd}", String.class, (PageContext)getJspContext(), null));
      _jspx_th_rest_005fmonthAppt_005f0.setTimezone((TimeZone) PageContextImpl.proprietaryEvaluate("${timezone}", TimeZone.class, (PageContext)getJspContext(), null));
      _jspx_th_rest_005fmonthAppt_005f0.doTag();
    } finally {
      _jsp_getInstanceManager().destroyInstance(_jspx_th_rest_005fmonthAppt_005f0);
    }
    return false;
  }

  /**
   * Adds one to count for each appointment row written; starting from the cell's 0, successive
   * rows store 1, 2, 3 and so on.
   */
  private boolean _jspx_meth_c_005fset_005f15(JspTag _jspx_parent, PageContext _jspx_page_context, int[] _jspx_push_body_count)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:set
    SetTag _jspx_th_c_005fset_005f15 = (SetTag) _005fjspx_005ftagPool_005fc_005fset_0026_005fvar_005fvalue_005fnobody.get(SetTag.class);
    boolean _jspx_th_c_005fset_005f15_reused = false;
    try {
      _jspx_th_c_005fset_005f15.setPageContext(_jspx_page_context);
      _jspx_th_c_005fset_005f15.setParent(new TagAdapter((SimpleTag) _jspx_parent));
      _jspx_th_c_005fset_005f15.setVar("count");
      _jspx_th_c_005fset_005f15.setValue(new JspValueExpression("/WEB-INF/tags/rest/restMonthView.tag(143,56) '${count+1}'",
          _jsp_getExpressionFactory().createValueExpression(getJspContext().getELContext(), "${count+1}", Object.class))
          .getValue(getJspContext().getELContext()));
      _jspx_th_c_005fset_005f15.doStartTag();
      if (_jspx_th_c_005fset_005f15.doEndTag() == Tag.SKIP_PAGE)
        throw new SkipPageException();
      _005fjspx_005ftagPool_005fc_005fset_0026_005fvar_005fvalue_005fnobody.reuse(_jspx_th_c_005fset_005f15);
      _jspx_th_c_005fset_005f15_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005fset_005f15, _jsp_getInstanceManager(), _jspx_th_c_005fset_005f15_reused);
    }
    return false;
  }

  /**
   * Only the first cell of each week row (dowStatus.first) with fewer than 4 appointments gets
   * filler rows. Cells of one HTML table row share its height, so this gives every week row at
   * least four appointment lines of height.
   */
  private boolean _jspx_meth_c_005fif_005f2(JspTag _jspx_th_c_005fforEach_005f2, PageContext _jspx_page_context, int[] _jspx_push_body_count_c_005fforEach_005f2)
          throws Throwable {
    _jspx_page_context.getOut();
    //  c:if
    IfTag _jspx_th_c_005fif_005f2 = (IfTag) _005fjspx_005ftagPool_005fc_005fif_0026_005ftest.get(IfTag.class);
    boolean _jspx_th_c_005fif_005f2_reused = false;
    try {
      _jspx_th_c_005fif_005f2.setPageContext(_jspx_page_context);
      _jspx_th_c_005fif_005f2.setParent((Tag) _jspx_th_c_005fforEach_005f2);
      _jspx_th_c_005fif_005f2.setTest((Boolean) PageContextImpl.proprietaryEvaluate("${dowStatus.first and count lt 4}", boolean.class, (PageContext)getJspContext(), null));
      int _jspx_eval_c_005fif_005f2 = _jspx_th_c_005fif_005f2.doStartTag();
      if (_jspx_eval_c_005fif_005f2 != Tag.SKIP_BODY) {
        int evalDoAfterBody;
        do {
          if (_jspx_meth_c_005fforEach_005f3(_jspx_th_c_005fif_005f2, _jspx_page_context, _jspx_push_body_count_c_005fforEach_005f2))
            return true;
          evalDoAfterBody = _jspx_th_c_005fif_005f2.doAfterBody();
        } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
      }
      if (_jspx_th_c_005fif_005f2.doEndTag() == Tag.SKIP_PAGE)
        throw new SkipPageException();
      _005fjspx_005ftagPool_005fc_005fif_0026_005ftest.reuse(_jspx_th_c_005fif_005f2);
      _jspx_th_c_005fif_005f2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005fif_005f2, _jsp_getInstanceManager(), _jspx_th_c_005fif_005f2_reused);
    }
    return false;
  }

  /**
   * Writes 4-count blank rows, with begin and end inclusive: count 0 gives rows 1..4 and count 3
   * gives one row. c:if 2 only lets this run when count is below 4, so end is always at least 1.
   */
  private boolean _jspx_meth_c_005fforEach_005f3(JspTag _jspx_th_c_005fif_005f2, PageContext _jspx_page_context, int[] _jspx_push_body_count_c_005fforEach_005f2)
          throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    //  c:forEach
    ForEachTag _jspx_th_c_005fforEach_005f3 = (ForEachTag) _005fjspx_005ftagPool_005fc_005fforEach_0026_005fend_005fbegin.get(ForEachTag.class);
    boolean _jspx_th_c_005fforEach_005f3_reused = false;
    try {
      _jspx_th_c_005fforEach_005f3.setPageContext(_jspx_page_context);
      _jspx_th_c_005fforEach_005f3.setParent((Tag) _jspx_th_c_005fif_005f2);
      _jspx_th_c_005fforEach_005f3.setBegin(1);
      _jspx_th_c_005fforEach_005f3.setEnd((Integer) PageContextImpl.proprietaryEvaluate("${4-count}", int.class, (PageContext)getJspContext(), null));
      int[] _jspx_push_body_count_c_005fforEach_005f3 = new int[] { 0 };
      try {
        int _jspx_eval_c_005fforEach_005f3 = _jspx_th_c_005fforEach_005f3.doStartTag();
        if (_jspx_eval_c_005fforEach_005f3 != Tag.SKIP_BODY) {
          int evalDoAfterBody;
          do {
            out.write("<tr>\n                                                                <td>&nbsp;</td>\n                                                            </tr>\n                                                        ");
            evalDoAfterBody = _jspx_th_c_005fforEach_005f3.doAfterBody();
          } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
        }
        if (_jspx_th_c_005fforEach_005f3.doEndTag() == Tag.SKIP_PAGE)
          throw new SkipPageException();
      } catch (Throwable _jspx_exception) {
        // Pops any bodies pushed inside the filler loop back to this level before doCatch
        // rethrows.
        while (_jspx_push_body_count_c_005fforEach_005f3[0]-- > 0)
          out = _jspx_page_context.popBody();
        _jspx_th_c_005fforEach_005f3.doCatch(_jspx_exception);
      } finally {
        _jspx_th_c_005fforEach_005f3.doFinally();
      }
      _005fjspx_005ftagPool_005fc_005fforEach_0026_005fend_005fbegin.reuse(_jspx_th_c_005fforEach_005f3);
      _jspx_th_c_005fforEach_005f3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_c_005fforEach_005f3, _jsp_getInstanceManager(), _jspx_th_c_005fforEach_005f3_reused);
    }
    return false;
  }

  /**
   * Bottom toolbar, given only the time zone.
   */
  private boolean _jspx_meth_rest_005fcalendarViewBottomToolbar_005f0(JspTag _jspx_parent, PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  rest:calendarViewBottomToolbar
    restCalendarViewBottomToolbar_tag _jspx_th_rest_005fcalendarViewBottomToolbar_005f0 = new restCalendarViewBottomToolbar_tag();
    _jsp_getInstanceManager().newInstance(_jspx_th_rest_005fcalendarViewBottomToolbar_005f0);
    try {
      _jspx_th_rest_005fcalendarViewBottomToolbar_005f0.setJspContext(_jspx_page_context);
      _jspx_th_rest_005fcalendarViewBottomToolbar_005f0.setParent(_jspx_parent);
      _jspx_th_rest_005fcalendarViewBottomToolbar_005f0.setTimezone((TimeZone) PageContextImpl.proprietaryEvaluate("${timezone}", TimeZone.class, (PageContext)getJspContext(), null));
      _jspx_th_rest_005fcalendarViewBottomToolbar_005f0.doTag();
    } finally {
      _jsp_getInstanceManager().destroyInstance(_jspx_th_rest_005fcalendarViewBottomToolbar_005f0);
    }
    return false;
  }

  /**
   * Fragment dispatcher: each instance carries a discriminator that selects invoke0 to invoke3,
   * plus the parent tag and the enclosing loop's pushed-body counter, which only fragment 3
   * receives non-null. Being an inner class, it calls the helper methods and pools of the
   * enclosing tag directly.
   */
  private class Helper
      extends JspFragmentHelper
  {
    private JspTag _jspx_parent;
    private int[] _jspx_push_body_count;

    public Helper( int discriminator, JspContext jspContext, JspTag _jspx_parent, int[] _jspx_push_body_count ) {
      super( discriminator, jspContext, _jspx_parent );
      this._jspx_parent = _jspx_parent;
      this._jspx_push_body_count = _jspx_push_body_count;
    }

    /**
     * Sets the page variables in dependency order: messages, time zone, formats, title, locale,
     * date symbols, today, neighbouring months, firstDOW and currentDay. It then fetches the
     * appointments for the 42 days from currentDay and finally reports a failed fetch.
     */
    public void invoke0( JspWriter out )
        throws Throwable
    {
      // A true return ends this fragment at once, leaving every later variable unset.
      if (_jspx_meth_fmt_005fmessage_005f0(_jspx_parent, _jspx_page_context))
        return;
      if (_jspx_meth_fmt_005fsetTimeZone_005f0(_jspx_parent, _jspx_page_context))
        return;
      if (_jspx_meth_c_005fset_005f0(_jspx_parent, _jspx_page_context))
        return;
      if (_jspx_meth_fmt_005fmessage_005f1(_jspx_parent, _jspx_page_context))
        return;
      if (_jspx_meth_fmt_005fmessage_005f2(_jspx_parent, _jspx_page_context))
        return;
      if (_jspx_meth_fmt_005fmessage_005f3(_jspx_parent, _jspx_page_context))
        return;
      if (_jspx_meth_fmt_005fformatDate_005f0(_jspx_parent, _jspx_page_context))
        return;
      if (_jspx_meth_fmt_005fgetLocale_005f0(_jspx_parent, _jspx_page_context))
        return;
      if (_jspx_meth_c_005fset_005f1(_jspx_parent, _jspx_page_context))
        return;
      if (_jspx_meth_c_005fset_005f2(_jspx_parent, _jspx_page_context))
        return;
      if (_jspx_meth_c_005fset_005f3(_jspx_parent, _jspx_page_context))
        return;
      if (_jspx_meth_c_005fset_005f4(_jspx_parent, _jspx_page_context))
        return;
      if (_jspx_meth_c_005fset_005f5(_jspx_parent, _jspx_page_context))
        return;
      if (_jspx_meth_c_005fset_005f6(_jspx_parent, _jspx_page_context))
        return;
      if (_jspx_meth_c_005fset_005f7(_jspx_parent, _jspx_page_context))
        return;
      // c:choose picks free-busy appointments when the request flags it and full appointment
      // summaries otherwise; either way the result is stored in "appts" and any failure in
      // "gasException".
      ChooseTag _jspx_th_c_005fchoose_005f0 = (ChooseTag) _005fjspx_005ftagPool_005fc_005fchoose.get(ChooseTag.class);
      boolean _jspx_th_c_005fchoose_005f0_reused = false;
      try {
        _jspx_th_c_005fchoose_005f0.setPageContext(_jspx_page_context);
        _jspx_th_c_005fchoose_005f0.setParent(new TagAdapter((SimpleTag) _jspx_parent));
        int _jspx_eval_c_005fchoose_005f0 = _jspx_th_c_005fchoose_005f0.doStartTag();
        if (_jspx_eval_c_005fchoose_005f0 != Tag.SKIP_BODY) {
          int evalDoAfterBody;
          do {
            WhenTag _jspx_th_c_005fwhen_005f0 = (WhenTag) _005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.get(WhenTag.class);
            boolean _jspx_th_c_005fwhen_005f0_reused = false;
            try {
              _jspx_th_c_005fwhen_005f0.setPageContext(_jspx_page_context);
              _jspx_th_c_005fwhen_005f0.setParent(_jspx_th_c_005fchoose_005f0);
              // requestScope.zimbra_freebusy passes through zm:boolean, so only a value
              // Boolean.valueOf reads as true picks the free-busy branch; anything else, including
              // absence, falls to the otherwise branch.
              _jspx_th_c_005fwhen_005f0.setTest((Boolean) PageContextImpl.proprietaryEvaluate("${zm:boolean(requestScope.zimbra_freebusy)}", boolean.class, (PageContext)getJspContext(), _jspx_fnmap_4));
              int _jspx_eval_c_005fwhen_005f0 = _jspx_th_c_005fwhen_005f0.doStartTag();
              if (_jspx_eval_c_005fwhen_005f0 != Tag.SKIP_BODY) {
                int evalDoAfterBody1;
                do {
                  // Free-busy fetch for the target account's name and folder id over the same
                  // window as the summaries branch.
                  GetFreeBusyAppointmentsTag _jspx_th_zm_005fgetFreeBusyAppointments_005f0 = new GetFreeBusyAppointmentsTag();
                  _jsp_getInstanceManager().newInstance(_jspx_th_zm_005fgetFreeBusyAppointments_005f0);
                  try {
                    _jspx_th_zm_005fgetFreeBusyAppointments_005f0.setJspContext(_jspx_page_context);
                    _jspx_th_zm_005fgetFreeBusyAppointments_005f0.setParent(_jspx_th_c_005fwhen_005f0);
                    _jspx_th_zm_005fgetFreeBusyAppointments_005f0.setBox((ZMailboxBean) PageContextImpl.proprietaryEvaluate("${mailbox}", ZMailboxBean.class, (PageContext)getJspContext(), null));
                    _jspx_th_zm_005fgetFreeBusyAppointments_005f0.setEmail((String) PageContextImpl.proprietaryEvaluate("${requestScope.zimbra_target_account_name}", String.class, (PageContext)getJspContext(), null));
                    _jspx_th_zm_005fgetFreeBusyAppointments_005f0.setVar("appts");
                    _jspx_th_zm_005fgetFreeBusyAppointments_005f0.setStart((Long) PageContextImpl.proprietaryEvaluate("${currentDay.timeInMillis}", long.class, (PageContext)getJspContext(), null));
                    // 42 days covers six week rows of seven cells, matching the 1..6 and 1..7 grid
                    // loops in fragment 2.
                    _jspx_th_zm_005fgetFreeBusyAppointments_005f0.setEnd((Long) PageContextImpl.proprietaryEvaluate("${zm:addDay(currentDay, 42).timeInMillis}", long.class, (PageContext)getJspContext(), _jspx_fnmap_5));
                    // The folder id is coerced to int here, while the summaries branch passes its
                    // folder ids as text.
                    _jspx_th_zm_005fgetFreeBusyAppointments_005f0.setFolderid((Integer) PageContextImpl.proprietaryEvaluate("${requestScope.zimbra_target_item_id}", int.class, (PageContext)getJspContext(), null));
                    // A failure is stored in gasException rather than thrown, which is what the
                    // c:if after this choose checks.
                    _jspx_th_zm_005fgetFreeBusyAppointments_005f0.setVarexception("gasException");
                    _jspx_th_zm_005fgetFreeBusyAppointments_005f0.doTag();
                  } finally {
                    _jsp_getInstanceManager().destroyInstance(_jspx_th_zm_005fgetFreeBusyAppointments_005f0);
                  }
                  evalDoAfterBody1 = _jspx_th_c_005fwhen_005f0.doAfterBody();
                } while (evalDoAfterBody1 == BodyTag.EVAL_BODY_AGAIN);
              }
              if (_jspx_th_c_005fwhen_005f0.doEndTag() == Tag.SKIP_PAGE)
                throw new SkipPageException();
              _005fjspx_005ftagPool_005fc_005fwhen_0026_005ftest.reuse(_jspx_th_c_005fwhen_005f0);
              _jspx_th_c_005fwhen_005f0_reused = true;
            } finally {
              JspRuntimeLibrary.releaseTag(_jspx_th_c_005fwhen_005f0, _jsp_getInstanceManager(), _jspx_th_c_005fwhen_005f0_reused);
            }
            // Per JSTL choose rules, this body runs only when the when-tag above did not match.
            OtherwiseTag _jspx_th_c_005fotherwise_005f0 = (OtherwiseTag) _005fjspx_005ftagPool_005fc_005fotherwise.get(OtherwiseTag.class);
            boolean _jspx_th_c_005fotherwise_005f0_reused = false;
            try {
              _jspx_th_c_005fotherwise_005f0.setPageContext(_jspx_page_context);
              _jspx_th_c_005fotherwise_005f0.setParent(_jspx_th_c_005fchoose_005f0);
              int _jspx_eval_c_005fotherwise_005f0 = _jspx_th_c_005fotherwise_005f0.doStartTag();
              if (_jspx_eval_c_005fotherwise_005f0 != Tag.SKIP_BODY) {
                int evalDoAfterBody1;
                do {
                  GetAppointmentSummariesTag _jspx_th_zm_005fgetAppointmentSummaries_005f0 = new GetAppointmentSummariesTag();
                  _jsp_getInstanceManager().newInstance(_jspx_th_zm_005fgetAppointmentSummaries_005f0);
                  try {
                    _jspx_th_zm_005fgetAppointmentSummaries_005f0.setJspContext(_jspx_page_context);
                    _jspx_th_zm_005fgetAppointmentSummaries_005f0.setParent(_jspx_th_c_005fotherwise_005f0);
                    _jspx_th_zm_005fgetAppointmentSummaries_005f0.setBox((ZMailboxBean) PageContextImpl.proprietaryEvaluate("${mailbox}", ZMailboxBean.class, (PageContext)getJspContext(), null));
                    _jspx_th_zm_005fgetAppointmentSummaries_005f0.setTimezone((TimeZone) PageContextImpl.proprietaryEvaluate("${timezone}", TimeZone.class, (PageContext)getJspContext(), null));
                    _jspx_th_zm_005fgetAppointmentSummaries_005f0.setVar("appts");
                    // A non-empty folderIds request parameter overrides the target item id, so a
                    // request can name its own folder list.
                    _jspx_th_zm_005fgetAppointmentSummaries_005f0.setFolderid((String) PageContextImpl.proprietaryEvaluate("${not empty param.folderIds ? param.folderIds : requestScope.zimbra_target_item_id}", String.class, (PageContext)getJspContext(), null));
                    _jspx_th_zm_005fgetAppointmentSummaries_005f0.setStart((Long) PageContextImpl.proprietaryEvaluate("${currentDay.timeInMillis}", long.class, (PageContext)getJspContext(), null));
                    _jspx_th_zm_005fgetAppointmentSummaries_005f0.setEnd((Long) PageContextImpl.proprietaryEvaluate("${zm:addDay(currentDay, 42).timeInMillis}", long.class, (PageContext)getJspContext(), _jspx_fnmap_5));
                    // Passes the request attribute calendarQuery along with the folder ids and
                    // time window.
                    _jspx_th_zm_005fgetAppointmentSummaries_005f0.setQuery((String) PageContextImpl.proprietaryEvaluate("${requestScope.calendarQuery}", String.class, (PageContext)getJspContext(), null));
                    _jspx_th_zm_005fgetAppointmentSummaries_005f0.setVarexception("gasException");
                    _jspx_th_zm_005fgetAppointmentSummaries_005f0.doTag();
                  } finally {
                    _jsp_getInstanceManager().destroyInstance(_jspx_th_zm_005fgetAppointmentSummaries_005f0);
                  }
                  evalDoAfterBody1 = _jspx_th_c_005fotherwise_005f0.doAfterBody();
                } while (evalDoAfterBody1 == BodyTag.EVAL_BODY_AGAIN);
              }
              if (_jspx_th_c_005fotherwise_005f0.doEndTag() == Tag.SKIP_PAGE)
                throw new SkipPageException();
              _005fjspx_005ftagPool_005fc_005fotherwise.reuse(_jspx_th_c_005fotherwise_005f0);
              _jspx_th_c_005fotherwise_005f0_reused = true;
            } finally {
              JspRuntimeLibrary.releaseTag(_jspx_th_c_005fotherwise_005f0, _jsp_getInstanceManager(), _jspx_th_c_005fotherwise_005f0_reused);
            }
            evalDoAfterBody = _jspx_th_c_005fchoose_005f0.doAfterBody();
          } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
        }
        if (_jspx_th_c_005fchoose_005f0.doEndTag() == Tag.SKIP_PAGE)
          throw new SkipPageException();
        _005fjspx_005ftagPool_005fc_005fchoose.reuse(_jspx_th_c_005fchoose_005f0);
        _jspx_th_c_005fchoose_005f0_reused = true;
      } finally {
        JspRuntimeLibrary.releaseTag(_jspx_th_c_005fchoose_005f0, _jsp_getInstanceManager(), _jspx_th_c_005fchoose_005f0_reused);
      }
      // Runs only when a fetch failed: turns the exception into "error", whose code becomes
      // fragment 1's message key, and shows it in a critical status box.
      IfTag _jspx_th_c_005fif_005f0 = (IfTag) _005fjspx_005ftagPool_005fc_005fif_0026_005ftest.get(IfTag.class);
      boolean _jspx_th_c_005fif_005f0_reused = false;
      try {
        _jspx_th_c_005fif_005f0.setPageContext(_jspx_page_context);
        _jspx_th_c_005fif_005f0.setParent(new TagAdapter((SimpleTag) _jspx_parent));
        _jspx_th_c_005fif_005f0.setTest((Boolean) PageContextImpl.proprietaryEvaluate("${not empty gasException}", boolean.class, (PageContext)getJspContext(), null));
        int _jspx_eval_c_005fif_005f0 = _jspx_th_c_005fif_005f0.doStartTag();
        if (_jspx_eval_c_005fif_005f0 != Tag.SKIP_BODY) {
          int evalDoAfterBody;
          do {
            GetExceptionTag _jspx_th_zm_005fgetException_005f0 = new GetExceptionTag();
            _jsp_getInstanceManager().newInstance(_jspx_th_zm_005fgetException_005f0);
            try {
              _jspx_th_zm_005fgetException_005f0.setJspContext(_jspx_page_context);
              _jspx_th_zm_005fgetException_005f0.setParent(_jspx_th_c_005fif_005f0);
              _jspx_th_zm_005fgetException_005f0.setVar("error");
              _jspx_th_zm_005fgetException_005f0.setException((Exception) PageContextImpl.proprietaryEvaluate("${gasException}", Exception.class, (PageContext)getJspContext(), null));
              _jspx_th_zm_005fgetException_005f0.doTag();
            } finally {
              _jsp_getInstanceManager().destroyInstance(_jspx_th_zm_005fgetException_005f0);
            }
            if (_jspx_meth_rest_005fstatus_005f0(_jspx_th_c_005fif_005f0, _jspx_page_context))
              return;
            evalDoAfterBody = _jspx_th_c_005fif_005f0.doAfterBody();
          } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
        }
        if (_jspx_th_c_005fif_005f0.doEndTag() == Tag.SKIP_PAGE)
          throw new SkipPageException();
        _005fjspx_005ftagPool_005fc_005fif_0026_005ftest.reuse(_jspx_th_c_005fif_005f0);
        _jspx_th_c_005fif_005f0_reused = true;
      } finally {
        JspRuntimeLibrary.releaseTag(_jspx_th_c_005fif_005f0, _jsp_getInstanceManager(), _jspx_th_c_005fif_005f0_reused);
      }
    }

    /**
     * Body of the status box; returns true only if the message tag ended the page.
     */
    public boolean invoke1( JspWriter out )
        throws Throwable
    {
      if (_jspx_meth_fmt_005fmessage_005f4(_jspx_parent, _jspx_page_context))
        return true;
      return false;
    }

    /**
     * Writes the page table in order: optional top toolbar, header with escaped title and weekday
     * names, the six-by-seven day grid, then the bottom toolbar. Every variable it reads was set
     * by fragment 0.
     */
    public void invoke2( JspWriter out )
        throws Throwable
    {
      // The leading HTML comment lists the request parameters the calendar views accept.
      out.write("<!-- tz=timezone  date=YYYYMMDD   view=day|workWeek|week|month  notoolbar=1 folderIds=[...]\nskin=skin-name color=defaultColor(0)|blue(1)|cyan(2)|green(3)|purple(4)|red(5)|yellow(6)|pink(7)|gray(8)|orange(9) -->\n    <table role=\"presentation\" width=\"100%\" cellpadding=\"0\" cellspacing=\"0\" border=\"0\">\n        <tr>\n            <td style='padding:20px'>\n                <table role=\"presentation\" width=\"100%\" cellpadding=\"0\" cellspacing=\"0\" border=\"0\">\n                    ");
      if (_jspx_meth_c_005fif_005f1(_jspx_parent, _jspx_page_context))
        return;
      out.write("<tr>\n                        <td class='ZhAppContent'>\n                            <table role=\"presentation\" width=\"100%\" class='ZhCalMonthHeaderTable' cellpadding=\"2\" cellspacing=\"0\" border=\"0\">\n                                <tr>\n                                    <td colspan=\"7\" class='ZhCalMonthHeaderMonth'>\n                                            ");
      // Escaping keeps markup characters in the title from being read as HTML.
      out.write((String) PageContextImpl.proprietaryEvaluate("${fn:escapeXml(title)}", String.class, (PageContext)getJspContext(), _jspx_fnmap_6));
      out.write("</td>\n                                </tr>\n                                <tr>\n                                    ");
      if (_jspx_meth_c_005fforEach_005f0(_jspx_parent, _jspx_page_context))
        return;
      out.write("</tr>\n                            </table>\n                            <table role=\"presentation\" width=\"100%\" cellpadding=\"0\" cellspacing=\"0\" border=\"0\" class='ZhCalMonthTable'>\n                                ");
      // lastMonth must be seeded before the grid loop starts, since the first cell's label
      // compares against it.
      if (_jspx_meth_c_005fset_005f8(_jspx_parent, _jspx_page_context))
        return;
      //  c:forEach over the six weeks of the month view
      ForEachTag _jspx_th_c_005fforEach_005f1 = (ForEachTag) _005fjspx_005ftagPool_005fc_005fforEach_0026_005fvar_005fend_005fbegin.get(ForEachTag.class);
      boolean _jspx_th_c_005fforEach_005f1_reused = false;
      try {
        _jspx_th_c_005fforEach_005f1.setPageContext(_jspx_page_context);
        _jspx_th_c_005fforEach_005f1.setParent(new TagAdapter((SimpleTag) _jspx_parent));
        _jspx_th_c_005fforEach_005f1.setVar("week");
        // Six week rows, begin and end inclusive.
        _jspx_th_c_005fforEach_005f1.setBegin(1);
        _jspx_th_c_005fforEach_005f1.setEnd(6);
        int[] _jspx_push_body_count_c_005fforEach_005f1 = new int[] { 0 };
        try {
          int _jspx_eval_c_005fforEach_005f1 = _jspx_th_c_005fforEach_005f1.doStartTag();
          if (_jspx_eval_c_005fforEach_005f1 != Tag.SKIP_BODY) {
            int evalDoAfterBody;
            do {
              out.write("<tr>\n                                        ");
              //  c:forEach over the seven days of a week
              ForEachTag _jspx_th_c_005fforEach_005f2 = (ForEachTag) _005fjspx_005ftagPool_005fc_005fforEach_0026_005fvarStatus_005fvar_005fend_005fbegin.get(ForEachTag.class);
              boolean _jspx_th_c_005fforEach_005f2_reused = false;
              try {
                _jspx_th_c_005fforEach_005f2.setPageContext(_jspx_page_context);
                _jspx_th_c_005fforEach_005f2.setParent(_jspx_th_c_005fforEach_005f1);
                _jspx_th_c_005fforEach_005f2.setVar("dow");
                // dow runs 1..7; dowStatus.first is true only for dow 1, which c:if 2 relies on to
                // pad one cell per week row.
                _jspx_th_c_005fforEach_005f2.setBegin(1);
                _jspx_th_c_005fforEach_005f2.setEnd(7);
                _jspx_th_c_005fforEach_005f2.setVarStatus("dowStatus");
                int[] _jspx_push_body_count_c_005fforEach_005f2 = new int[] { 0 };
                try {
                  int _jspx_eval_c_005fforEach_005f2 = _jspx_th_c_005fforEach_005f2.doStartTag();
                  if (_jspx_eval_c_005fforEach_005f2 != Tag.SKIP_BODY) {
                    int evalDoAfterBody1;
                    do {
                      out.write("<td width=\"14%\"\n                                                class='ZhCalMonthDay");
                      // Adds "Selected" when the cell's instant equals ${date}'s instant; this
                      // compares full millisecond values, not calendar days, so both must carry
                      // the same time of day to match.
                      out.write((String) PageContextImpl.proprietaryEvaluate("${currentDay.timeInMillis eq date.timeInMillis ? 'Selected':''}", String.class, (PageContext)getJspContext(), null));
                      out.write("'>\n                                                <table role=\"presentation\" width=\"100%\" cellspacing=\"2\">\n                                                    <tr>\n                                                        ");
                      // T and O are computed per cell just before the class attribute that uses
                      // them.
                      if (_jspx_meth_c_005fset_005f9(_jspx_th_c_005fforEach_005f2, _jspx_page_context, _jspx_push_body_count_c_005fforEach_005f2))
                        return;
                      if (_jspx_meth_c_005fset_005f10(_jspx_th_c_005fforEach_005f2, _jspx_page_context, _jspx_push_body_count_c_005fforEach_005f2))
                        return;
                      out.write("<td align=\"right\" class='ZhCalDOM");
                      out.write((String) PageContextImpl.proprietaryEvaluate("${O}", String.class, (PageContext)getJspContext(), null));
                      out.write((String) PageContextImpl.proprietaryEvaluate("${T}", String.class, (PageContext)getJspContext(), null));
                      out.write("'>\n                                                            ");
                      // formatDate_1 reads lastMonth before c:set 11 replaces it with this cell's
                      // month; swapping the two would make every cell use the short format.
                      if (_jspx_meth_fmt_005fformatDate_005f1(_jspx_th_c_005fforEach_005f2, _jspx_page_context, _jspx_push_body_count_c_005fforEach_005f2))
                        return;
                      if (_jspx_meth_c_005fset_005f11(_jspx_th_c_005fforEach_005f2, _jspx_page_context, _jspx_push_body_count_c_005fforEach_005f2))
                        return;
                      //  rest:calendarUrl
                      restCalendarUrl_tag _jspx_th_rest_005fcalendarUrl_005f0 = new restCalendarUrl_tag();
                      _jsp_getInstanceManager().newInstance(_jspx_th_rest_005fcalendarUrl_005f0);
                      try {
                        HashMap _jspx_th_rest_005fcalendarUrl_005f0_aliasMap = new HashMap<>();
                        _jspx_th_rest_005fcalendarUrl_005f0_aliasMap.put("urlVar", "dayUrl");
                        // The alias map republishes the tag's urlVar as "dayUrl", and setVar names
                        // the same variable, so the link below reads it from the page scope.
                        _jspx_th_rest_005fcalendarUrl_005f0.setJspContext(_jspx_page_context, _jspx_th_rest_005fcalendarUrl_005f0_aliasMap);
                        _jspx_th_rest_005fcalendarUrl_005f0.setParent(_jspx_th_c_005fforEach_005f2);
                        _jspx_th_rest_005fcalendarUrl_005f0.setVar("dayUrl");
                        _jspx_th_rest_005fcalendarUrl_005f0.setView("day");
                        _jspx_th_rest_005fcalendarUrl_005f0.setTimezone((TimeZone) PageContextImpl.proprietaryEvaluate("${timezone}", TimeZone.class, (PageContext)getJspContext(), null));
                        // rawdate is the cell's Calendar, so each link targets the day view of its
                        // own cell.
                        _jspx_th_rest_005fcalendarUrl_005f0.setRawdate((Calendar) PageContextImpl.proprietaryEvaluate("${currentDay}", Calendar.class, (PageContext)getJspContext(), null));
                        _jspx_th_rest_005fcalendarUrl_005f0.doTag();
                      } finally {
                        _jsp_getInstanceManager().destroyInstance(_jspx_th_rest_005fcalendarUrl_005f0);
                      }
                      out.write("<a href=\"");
                      // URL and label are both XML-escaped before going into the href attribute
                      // and the link text.
                      out.write((String) PageContextImpl.proprietaryEvaluate("${fn:escapeXml(dayUrl)}", String.class, (PageContext)getJspContext(), _jspx_fnmap_6));
                      out.write('"');
                      out.write('>');
                      out.write((String) PageContextImpl.proprietaryEvaluate("${fn:escapeXml(dayTitle)}", String.class, (PageContext)getJspContext(), _jspx_fnmap_6));
                      out.write("</a>\n                                                        </td>\n                                                    </tr>\n                                                    ");
                      // count, dayStart and dayEnd must be reset for this cell before the
                      // appointment loop and c:if 2 read them.
                      if (_jspx_meth_c_005fset_005f12(_jspx_th_c_005fforEach_005f2, _jspx_page_context, _jspx_push_body_count_c_005fforEach_005f2))
                        return;
                      if (_jspx_meth_c_005fset_005f13(_jspx_th_c_005fforEach_005f2, _jspx_page_context, _jspx_push_body_count_c_005fforEach_005f2))
                        return;
                      if (_jspx_meth_c_005fset_005f14(_jspx_th_c_005fforEach_005f2, _jspx_page_context, _jspx_push_body_count_c_005fforEach_005f2))
                        return;
                      //  zm:forEachAppointment
                      ForEachAppointmentTag _jspx_th_zm_005fforEachAppointment_005f0 = new ForEachAppointmentTag();
                      _jsp_getInstanceManager().newInstance(_jspx_th_zm_005fforEachAppointment_005f0);
                      try {
                        _jspx_th_zm_005fforEachAppointment_005f0.setJspContext(_jspx_page_context);
                        _jspx_th_zm_005fforEachAppointment_005f0.setParent(_jspx_th_c_005fforEach_005f2);
                        _jspx_th_zm_005fforEachAppointment_005f0.setVar("appt");
                        // Given the fetched appts and this cell's dayStart and dayEnd; fragment 3,
                        // the body, renders each appointment it yields and increments count.
                        _jspx_th_zm_005fforEachAppointment_005f0.setAppointments((ZApptSummariesBean) PageContextImpl.proprietaryEvaluate("${appts}", ZApptSummariesBean.class, (PageContext)getJspContext(), null));
                        _jspx_th_zm_005fforEachAppointment_005f0.setStart((Long) PageContextImpl.proprietaryEvaluate("${dayStart}", long.class, (PageContext)getJspContext(), null));
                        _jspx_th_zm_005fforEachAppointment_005f0.setEnd((Long) PageContextImpl.proprietaryEvaluate("${dayEnd}", long.class, (PageContext)getJspContext(), null));
                        // Fragment 3 gets the day loop's pushed-body counter and the appointment
                        // tag as its parent.
                        _jspx_th_zm_005fforEachAppointment_005f0.setJspBody(new Helper( 3, _jspx_page_context, _jspx_th_zm_005fforEachAppointment_005f0, _jspx_push_body_count_c_005fforEach_005f2));
                        _jspx_th_zm_005fforEachAppointment_005f0.doTag();
                      } finally {
                        _jsp_getInstanceManager().destroyInstance(_jspx_th_zm_005fforEachAppointment_005f0);
                      }
                      // Runs after the appointment loop so count holds this cell's final total.
                      if (_jspx_meth_c_005fif_005f2(_jspx_th_c_005fforEach_005f2, _jspx_page_context, _jspx_push_body_count_c_005fforEach_005f2))
                        return;
                      out.write("</table>\n                                            </td>\n                                            ");
                      // Evaluates zm:getNextDay on currentDay after the cell is closed and writes
                      // its text result into the page. No other step in the cell loop reassigns
                      // currentDay, so successive cells see a different day only through what this
                      // call does to it.
                      out.write((String) PageContextImpl.proprietaryEvaluate("${zm:getNextDay(currentDay)}", String.class, (PageContext)getJspContext(), _jspx_fnmap_11));
                      evalDoAfterBody1 = _jspx_th_c_005fforEach_005f2.doAfterBody();
                    } while (evalDoAfterBody1 == BodyTag.EVAL_BODY_AGAIN);
                  }
                  if (_jspx_th_c_005fforEach_005f2.doEndTag() == Tag.SKIP_PAGE)
                    throw new SkipPageException();
                } catch (Throwable _jspx_exception) {
                  // Pops pushed bodies back to this loop's writer before doCatch rethrows.
                  while (_jspx_push_body_count_c_005fforEach_005f2[0]-- > 0)
                    out = _jspx_page_context.popBody();
                  _jspx_th_c_005fforEach_005f2.doCatch(_jspx_exception);
                } finally {
                  _jspx_th_c_005fforEach_005f2.doFinally();
                }
                _005fjspx_005ftagPool_005fc_005fforEach_0026_005fvarStatus_005fvar_005fend_005fbegin.reuse(_jspx_th_c_005fforEach_005f2);
                _jspx_th_c_005fforEach_005f2_reused = true;
              } finally {
                JspRuntimeLibrary.releaseTag(_jspx_th_c_005fforEach_005f2, _jsp_getInstanceManager(), _jspx_th_c_005fforEach_005f2_reused);
              }
              out.write("</tr>\n                                ");
              evalDoAfterBody = _jspx_th_c_005fforEach_005f1.doAfterBody();
            } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
          }
          if (_jspx_th_c_005fforEach_005f1.doEndTag() == Tag.SKIP_PAGE)
            throw new SkipPageException();
        } catch (Throwable _jspx_exception) {
          // Same cleanup for the week loop: pops pushed bodies, then doCatch rethrows.
          while (_jspx_push_body_count_c_005fforEach_005f1[0]-- > 0)
            out = _jspx_page_context.popBody();
          _jspx_th_c_005fforEach_005f1.doCatch(_jspx_exception);
        } finally {
          _jspx_th_c_005fforEach_005f1.doFinally();
        }
        _005fjspx_005ftagPool_005fc_005fforEach_0026_005fvar_005fend_005fbegin.reuse(_jspx_th_c_005fforEach_005f1);
        _jspx_th_c_005fforEach_005f1_reused = true;
      } finally {
        JspRuntimeLibrary.releaseTag(_jspx_th_c_005fforEach_005f1, _jsp_getInstanceManager(), _jspx_th_c_005fforEach_005f1_reused);
      }
      // Closes the grid and writes the bottom toolbar row.
      out.write("</table>\n                        </td>\n                    </tr>\n                    <tr>\n                        <td class='TbBottom'>\n                            ");
      if (_jspx_meth_rest_005fcalendarViewBottomToolbar_005f0(_jspx_parent, _jspx_page_context))
        return;
      out.write("</td>\n                    </tr>\n                </table>\n            </td>\n        </tr>\n    </table>\n");
    }

    /**
     * One table row per appointment followed by count+1; keeping the row and the increment
     * together makes count equal the rows written for the cell, which c:if 2 then uses for
     * padding.
     */
    public void invoke3( JspWriter out )
        throws Throwable
    {
      out.write("<tr>\n                                                            <td>\n                                                                ");
      if (_jspx_meth_rest_005fmonthAppt_005f0(_jspx_parent, _jspx_page_context, _jspx_push_body_count))
        return;
      out.write("</td>\n                                                        </tr>\n                                                        ");
      if (_jspx_meth_c_005fset_005f15(_jspx_parent, _jspx_page_context, _jspx_push_body_count))
        return;
    }

    /**
     * Runs the selected body, sending output to the given writer when one is passed and to the
     * current writer otherwise; the EL context's JspContext is set to this fragment's context for
     * the call and restored after the switch.
     */
    @Override
    public void invoke( Writer writer )
      throws JspException
    {
      JspWriter out = null;
      if( writer != null ) {
        // pushBody redirects output to the given writer; the finally block pops it whenever one
        // was pushed, so the caller's writer is back in place afterwards.
        out = this.jspContext.pushBody(writer);
      } else {
        out = this.jspContext.getOut();
      }
      try {
        // Saves the EL context's current JspContext so it can be put back once the selected body
        // has run.
        Object _jspx_saved_JspContext = this.jspContext.getELContext().getContext(JspContext.class);
        this.jspContext.getELContext().putContext(JspContext.class,this.jspContext);
        // run the fragment body selected by the discriminator
        switch( this.discriminator ) {
          case 0:
            invoke0( out );
            break;
          case 1:
            invoke1( out );
            break;
          case 2:
            invoke2( out );
            break;
          case 3:
            invoke3( out );
            break;
          // An unknown discriminator renders nothing.
          default:
            break;
        }
        jspContext.getELContext().putContext(JspContext.class,_jspx_saved_JspContext);
      }
      catch( Throwable e ) {
        // SkipPageException passes through so the page stops; any other throwable, including I/O
        // errors, is wrapped in a JspException.
        if (e instanceof SkipPageException)
            throw (SkipPageException) e;
        throw new JspException( e );
      }
      finally {
        if( writer != null ) {
          this.jspContext.popBody();
        }
      }
    }
  }
}
