/*
 * Serves one REST web-view request by running a fixed sequence of tag steps against one page
 * context, then choosing one of four renderers. _jspService calls the helpers in order. They store
 * the locale, time zone, item type, skin, view and item color as attributes, load the mailbox
 * bean, apply the skin and message bundle, and then chooseTag tests type and view to render a
 * calendar, document, briefcase or generic view. Each helper returns true only when a tag asks to
 * skip the rest of the page, and the caller then returns at once.
 */
package org.apache.jsp.h;

import com.zimbra.cs.taglib.tag.GetMailboxTag;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspContext;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.ProtectedFunctionMapper;

/**
 * Entry page of the REST web view: sets up locale, time zone, skin and mailbox,
 * then routes to the calendar, document, briefcase or generic view based on the
 * target item's type and view.
 */
public final class rest extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent,
                 org.apache.jasper.runtime.JspSourceImports {

  /**
   * Binds the EL function zm:getTimeZone to BeanUtils.getTimeZone(String) so the expression in
   * fmtSetTimeZone can resolve it. It is static and set once in the initializer below, so every
   * instance shares it.
   */
  private static ProtectedFunctionMapper timeZoneFnMapper;
  /**
   * Binds zm:boolean to Boolean.valueOf(String) for the free/busy test in whenFreeBusy. That
   * method yields true only for "true" in any letter case, so an absent or other value selects
   * false.
   */
  private static ProtectedFunctionMapper booleanFnMapper;

  /**
   * Supplies and reclaims the page context for each request, and gives access to the application
   * context that _jsp_getExpressionFactory reads.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Maps each tag file and tag library descriptor this page depends on to a Long value;
   * getDependants hands it to the container as is.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  /**
   * Package imports reported to the container through getPackageImports; filled once in the static
   * block below.
   */
  private static final java.util.Set<java.lang.String> _jspx_imports_packages;

  /**
   * Single-class imports reported through getClassImports; it stays null.
   */
  private static final java.util.Set<java.lang.String> _jspx_imports_classes;

  static {
    timeZoneFnMapper = ProtectedFunctionMapper.getMapForFunction("zm:getTimeZone", com.zimbra.cs.taglib.bean.BeanUtils.class, "getTimeZone", new Class[] {java.lang.String.class});
    booleanFnMapper = ProtectedFunctionMapper.getMapForFunction("zm:boolean", java.lang.Boolean.class, "valueOf", new Class[] {java.lang.String.class});
  }

  static {
    // Sized for the 25 dependency paths put below; the order of the puts carries no meaning in a
    // HashMap.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(25);
    _jspx_dependants.put("/WEB-INF/tags/rest/restCalendar.tag", Long.valueOf(1777295799901L));
    _jspx_dependants.put("/WEB-INF/tags/rest/restStatus.tag", Long.valueOf(1777295799910L));
    _jspx_dependants.put("/WEB-INF/tags/flagImage.tag", Long.valueOf(1777295799862L));
    _jspx_dependants.put("/WEB-INF/tags/rest/restMonthAppt.tag", Long.valueOf(1777295799902L));
    _jspx_dependants.put("/WEB-INF/tags/imginfo.tag", Long.valueOf(1777295799863L));
    _jspx_dependants.put("/WEB-INF/tags/rest/restBriefcase.tag", Long.valueOf(1777295799901L));
    _jspx_dependants.put("/WEB-INF/tags/infra/skin.tag", Long.valueOf(1777295799863L));
    _jspx_dependants.put("/WEB-INF/tags/rest/restDocumentPreview.tag", Long.valueOf(1777295799902L));
    _jspx_dependants.put("/WEB-INF/tags/rest/restApptView.tag", Long.valueOf(1777295799901L));
    _jspx_dependants.put("/WEB-INF/tags/rest/restHandleError.tag", Long.valueOf(1777295799902L));
    _jspx_dependants.put("/WEB-INF/tags/rest/restMultiDay.tag", Long.valueOf(1777295799902L));
    _jspx_dependants.put("/WEB-INF/tags/rest/restDayAppt.tag", Long.valueOf(1777295799901L));
    _jspx_dependants.put("/WEB-INF/tags/rest/restHead.tag", Long.valueOf(1777295799902L));
    _jspx_dependants.put("/WEB-INF/tags/rest/restView.tag", Long.valueOf(1777295799910L));
    _jspx_dependants.put("/WEB-INF/tags/rest/restMonthView.tag", Long.valueOf(1777295799902L));
    _jspx_dependants.put("/WEB-INF/tags/rest/restCalendarViewToolbar.tag", Long.valueOf(1777295799901L));
    _jspx_dependants.put("jar:file:/root/.ivy2/cache/zimbra/zm-taglib/jars/zm-taglib-10.1.17.1762506875.jar!/META-INF/tags/currentResultUrl.tag", Long.valueOf(1777295790000L));
    _jspx_dependants.put("/WEB-INF/tags/rest/restDisplayAppointment.tag", Long.valueOf(1777295799902L));
    _jspx_dependants.put("/WEB-INF/tags/rest/restCalendarUrl.tag", Long.valueOf(1777295799901L));
    _jspx_dependants.put("/WEB-INF/tags/img.tag", Long.valueOf(1777295799863L));
    _jspx_dependants.put("jar:file:/root/.ivy2/cache/zimbra/zm-taglib/jars/zm-taglib-10.1.17.1762506875.jar!/META-INF/zm.tld", Long.valueOf(1777295790000L));
    _jspx_dependants.put("/WEB-INF/tags/rest/restMultiDayView.tag", Long.valueOf(1777295799902L));
    _jspx_dependants.put("/WEB-INF/tags/rest/restDocument.tag", Long.valueOf(1777295799902L));
    _jspx_dependants.put("/WEB-INF/tlds/rest.tld", Long.valueOf(1777295799910L));
    _jspx_dependants.put("/WEB-INF/tags/rest/restCalendarViewBottomToolbar.tag", Long.valueOf(1777295799901L));
  }

  static {
    // A LinkedHashSet keeps the three packages in the order they are added.
    _jspx_imports_packages = new java.util.LinkedHashSet<java.lang.String>(3);
    _jspx_imports_packages.add("javax.servlet");
    _jspx_imports_packages.add("javax.servlet.http");
    _jspx_imports_packages.add("javax.servlet.jsp");
    // Null here means the page declares no single-class imports, and getClassImports returns that
    // null unchanged.
    _jspx_imports_classes = null;
  }

  /**
   * Returns the shared static map itself, not a copy.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Returns the shared package set built in the static block.
   */
  public java.util.Set<java.lang.String> getPackageImports() {
    return _jspx_imports_packages;
  }

  /**
   * Always returns null, because _jspx_imports_classes is never assigned anything else.
   */
  public java.util.Set<java.lang.String> getClassImports() {
    return _jspx_imports_classes;
  }

  /**
   * Both fields are filled lazily by the accessors below. volatile lets the double-checked locking
   * there publish a fully built object to other request threads.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Lazily fetches the EL expression factory from the JSP application context of this servlet's
   * context. The second null check inside the lock stops two threads that both saw null from each
   * fetching it. Every setter that builds a JspValueExpression calls this.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Lazily obtains the instance manager for this servlet config, with the same double-checked
   * pattern. It creates and destroys every non-pooled tag in this class, and
   * JspRuntimeLibrary.releaseTag uses it for pooled handlers that are not reused.
   */
  public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        if (_jsp_instancemanager == null) {
          _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * Classic tag handlers are pooled per tag and attribute set. setLocaleVar, setTypeVar and
   * setViewVar share the first pool; setSkinVar and setItemColorVar, which also set a scope, share
   * the second.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_set_var_value_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_set_var_value_scope_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_choose;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_when_test;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_otherwise;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_message_key_nobody;

  /**
   * Creates the six handler pools from this servlet's config; it must run before any request,
   * since every pooled helper calls get on these fields.
   */
  public void _jspInit() {
    _jspx_tagPool_c_set_var_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_set_var_value_scope_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_choose = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_when_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_otherwise = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_message_key_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pool built in _jspInit so pooled handlers can be freed when the servlet is
   * taken out of service.
   */
  public void _jspDestroy() {
    _jspx_tagPool_c_set_var_value_nobody.release();
    _jspx_tagPool_c_set_var_value_scope_nobody.release();
    _jspx_tagPool_c_choose.release();
    _jspx_tagPool_c_when_test.release();
    _jspx_tagPool_c_otherwise.release();
    _jspx_tagPool_fmt_message_key_nobody.release();
  }

  /**
   * Drives the whole page: it checks the HTTP method, opens a page context, then runs the setup
   * helpers and the chooser in a fixed order. The page-scoped and request-scoped attributes that
   * each helper sets are read by later ones.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
      throws java.io.IOException, javax.servlet.ServletException {

    final java.lang.String _jspx_method = request.getMethod();
    // Only GET, POST and HEAD are served, but any method is let through when the request arrives
    // as an error dispatch, so this page can still render for it.
    if (!"GET".equals(_jspx_method) && !"POST".equals(_jspx_method) && !"HEAD".equals(_jspx_method) && !javax.servlet.DispatcherType.ERROR.equals(request.getDispatcherType())) {
      // Sends 405 and stops before any page context is opened, so the finally below is never
      // reached for such requests.
      response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED, "JSPs only permit GET, POST or HEAD. Jasper also permits OPTIONS");
      return;
    }

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.jsp.JspWriter out = null;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      response.setContentType("text/html; charset=UTF-8");
      // Arguments: no error page URL, no session required, an 8192-character output buffer, and
      // auto-flush on. The clearBuffer step in the catch below relies on that buffer.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, false, 8192, true);
      _jspx_page_context = pageContext;
      pageContext.getServletContext();
      pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;


    //
    // Determine the locale
    //
      if (setLocaleVar(_jspx_page_context)) {
        // A true result means a tag asked to skip the page; returning here still runs the finally
        // that releases the page context.
        return;
      }

      // Reads the locale attribute just set by setLocaleVar, so these two calls cannot be swapped.
      if (fmtSetLocale(_jspx_page_context)) {
        return;
      }

      // Stores the time zone in request scope; every renderer chosen later reads it as
      // ${timezone}.
      if (fmtSetTimeZone(_jspx_page_context)) {
        return;
      }

      // type and view are page-scoped values that only the tests inside chooseTag read, so both
      // must be set before that call.
      if (setTypeVar(_jspx_page_context)) {
        return;
      }

      // Skin and item color go to request scope, where code run later in this request can read
      // them.
      if (setSkinVar(_jspx_page_context)) {
        return;
      }

      if (setViewVar(_jspx_page_context)) {
        return;
      }

      if (setItemColorVar(_jspx_page_context)) {
        return;
      }

      // Creates a new mailbox tag for each request instead of taking one from a pool. The instance
      // manager prepares it and destroys it in the finally, even when doTag throws.
      GetMailboxTag getMailboxTag = new GetMailboxTag();
      _jsp_getInstanceManager().newInstance(getMailboxTag);
      try {
        getMailboxTag.setJspContext(_jspx_page_context);
        getMailboxTag.setVar("mailbox");
        // The auth token, CSRF flag and target account id all come from request attributes that
        // must already be set when this page runs.
        getMailboxTag.setRestauthtoken((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${requestScope.zimbra_authToken}", java.lang.String.class, _jspx_page_context, null));
        // EL coerces a missing CSRF attribute to false before the cast to boolean, so the cast
        // does not fail on null.
        getMailboxTag.setCsrfenabled((boolean) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${requestScope.zimbra_csrfEnabled}", boolean.class, _jspx_page_context, null));
        getMailboxTag.setResttargetaccountid((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${requestScope.zimbra_target_account_id}", java.lang.String.class, _jspx_page_context, null));
        // Stores the mailbox bean under the name mailbox. appSkin and the calendar, document and
        // briefcase renderers read ${mailbox}, so this must come before them.
        getMailboxTag.doTag();
      } finally {
        _jsp_getInstanceManager().destroyInstance(getMailboxTag);
      }

      // Applies the skin using the mailbox bean loaded just above.
      if (appSkin(_jspx_page_context)) {
        return;
      }

      // Loads the message bundle into request scope before chooseTag, because the fallback view's
      // body looks up a message key from it.
      if (fmtSetBundle(_jspx_page_context)) {
        return;
      }

      // Runs last, once every attribute its tests and renderers read has been set.
      if (chooseTag(_jspx_page_context)) {
        return;
      }
    } catch (java.lang.Throwable t) {
      // SkipPageException ends the page quietly. Any other throwable goes to the page's error
      // handling after the partial output is dealt with.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // A zero buffer size means nothing is buffered, so there is nothing to flush or clear.
        if (out != null && out.getBufferSize() != 0) {
          try {
            // Output already sent cannot be withdrawn, so it is flushed. Otherwise the buffered
            // partial page is cleared so error output does not follow half-written HTML.
            // IOExceptions here are swallowed so the original throwable is still handled.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        }
        // If the page context was never created, no page handling exists yet, so the throwable is
        // wrapped in a ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path after the method check, including early returns on skip, so the page
      // context goes back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Sets the page-scoped locale variable with a pooled c:set handler. Returns true only if the tag
   * asks to skip the page.
   */
  private boolean setLocaleVar(javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.rt.core.SetTag localeSetTag = (org.apache.taglibs.standard.tag.rt.core.SetTag) _jspx_tagPool_c_set_var_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.SetTag.class);
    boolean localeSetReused = false;
    try {
      localeSetTag.setPageContext(_jspx_page_context);
      localeSetTag.setParent(null);
      localeSetTag.setVar("locale");
      // Uses the target account's preferred locale when non-empty, otherwise the request locale.
      // For example, an empty preference and a request locale of fr_FR give fr_FR.
      localeSetTag.setValue(new org.apache.jasper.el.JspValueExpression("/h/rest(10,0) '${not empty requestScope.zimbra_target_account_prefLocale ? requestScope.zimbra_target_account_prefLocale : pageContext.request.locale}'",_jsp_getExpressionFactory().createValueExpression(_jspx_page_context.getELContext(),"${not empty requestScope.zimbra_target_account_prefLocale ? requestScope.zimbra_target_account_prefLocale : pageContext.request.locale}",java.lang.Object.class)).getValue(_jspx_page_context.getELContext()));
      localeSetTag.doStartTag();
      // On SKIP_PAGE the method returns before reuse, so localeSetReused stays false and the
      // finally releases the handler instead of pooling it.
      if (localeSetTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      // Reuse must come only after a normal end; the flag tells the finally the handler is already
      // back in the pool.
      _jspx_tagPool_c_set_var_value_nobody.reuse(localeSetTag);
      localeSetReused = true;
    } finally {
      // Runs on every exit. When reused is false, the handler is released and destroyed through
      // the instance manager instead of returning to the pool.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(localeSetTag, _jsp_getInstanceManager(), localeSetReused);
    }
    return false;
  }

  /**
   * Applies the locale chosen by setLocaleVar at request scope. It uses a simple tag created per
   * call, so it always returns false.
   */
  private boolean fmtSetLocale(javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    _jspx_page_context.getOut();
    com.zimbra.cs.taglib.tag.i18n.SetLocaleTag setLocaleTag = new com.zimbra.cs.taglib.tag.i18n.SetLocaleTag();
    _jsp_getInstanceManager().newInstance(setLocaleTag);
    try {
      setLocaleTag.setJspContext(_jspx_page_context);
      // ${locale} is coerced to a String, so a Locale object from the request becomes its string
      // form here.
      setLocaleTag.setValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${locale}", java.lang.String.class, _jspx_page_context, null));
      setLocaleTag.setScope("request");
      setLocaleTag.doTag();
    } finally {
      _jsp_getInstanceManager().destroyInstance(setLocaleTag);
    }
    return false;
  }

  /**
   * Builds the request-scoped timezone variable that all calendar, document and briefcase
   * renderers take as input. Always returns false.
   */
  private boolean fmtSetTimeZone(javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    _jspx_page_context.getOut();
    com.zimbra.cs.taglib.tag.i18n.SetTimeZoneTag setTimeZoneTag = new com.zimbra.cs.taglib.tag.i18n.SetTimeZoneTag();
    _jsp_getInstanceManager().newInstance(setTimeZoneTag);
    try {
      setTimeZoneTag.setJspContext(_jspx_page_context);
      setTimeZoneTag.setVar("timezone");
      // A non-empty tz request parameter wins over the target account's preferred time zone id.
      // With tz absent, the account preference is passed to zm:getTimeZone through
      // timeZoneFnMapper.
      setTimeZoneTag.setValue(org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${zm:getTimeZone(not empty param.tz ? param.tz : requestScope.zimbra_target_account_prefTimeZoneId)}", java.lang.Object.class, _jspx_page_context, timeZoneFnMapper));
      setTimeZoneTag.setScope("request");
      setTimeZoneTag.doTag();
    } finally {
      _jsp_getInstanceManager().destroyInstance(setTimeZoneTag);
    }
    return false;
  }

  /**
   * Copies the target item type into the page-scoped variable type, which chooseTag's tests
   * compare with 'folder', 'remote folder' and 'document'.
   */
  private boolean setTypeVar(javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.rt.core.SetTag typeSetTag = (org.apache.taglibs.standard.tag.rt.core.SetTag) _jspx_tagPool_c_set_var_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.SetTag.class);
    boolean typeSetReused = false;
    try {
      typeSetTag.setPageContext(_jspx_page_context);
      typeSetTag.setParent(null);
      typeSetTag.setVar("type");
      typeSetTag.setValue(new org.apache.jasper.el.JspValueExpression("/h/rest(15,0) '${requestScope.zimbra_target_item_type}'",_jsp_getExpressionFactory().createValueExpression(_jspx_page_context.getELContext(),"${requestScope.zimbra_target_item_type}",java.lang.Object.class)).getValue(_jspx_page_context.getELContext()));
      typeSetTag.doStartTag();
      if (typeSetTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_c_set_var_value_nobody.reuse(typeSetTag);
      typeSetReused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(typeSetTag, _jsp_getInstanceManager(), typeSetReused);
    }
    return false;
  }

  /**
   * Copies the account's preferred skin into the request-scoped variable skin. It uses the scope
   * pool because this c:set also sets a scope.
   */
  private boolean setSkinVar(javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.rt.core.SetTag skinSetTag = (org.apache.taglibs.standard.tag.rt.core.SetTag) _jspx_tagPool_c_set_var_value_scope_nobody.get(org.apache.taglibs.standard.tag.rt.core.SetTag.class);
    boolean skinSetReused = false;
    try {
      skinSetTag.setPageContext(_jspx_page_context);
      skinSetTag.setParent(null);
      skinSetTag.setVar("skin");
      skinSetTag.setValue(new org.apache.jasper.el.JspValueExpression("/h/rest(16,0) '${requestScope.zimbra_target_account_prefSkin}'",_jsp_getExpressionFactory().createValueExpression(_jspx_page_context.getELContext(),"${requestScope.zimbra_target_account_prefSkin}",java.lang.Object.class)).getValue(_jspx_page_context.getELContext()));
      skinSetTag.setScope("request");
      skinSetTag.doStartTag();
      if (skinSetTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_c_set_var_value_scope_nobody.reuse(skinSetTag);
      skinSetReused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(skinSetTag, _jsp_getInstanceManager(), skinSetReused);
    }
    return false;
  }

  /**
   * Copies the target item view into the page-scoped variable view, which chooseTag's folder tests
   * compare with 'appointment' and 'document'.
   */
  private boolean setViewVar(javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.rt.core.SetTag viewSetTag = (org.apache.taglibs.standard.tag.rt.core.SetTag) _jspx_tagPool_c_set_var_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.SetTag.class);
    boolean viewSetReused = false;
    try {
      viewSetTag.setPageContext(_jspx_page_context);
      viewSetTag.setParent(null);
      viewSetTag.setVar("view");
      viewSetTag.setValue(new org.apache.jasper.el.JspValueExpression("/h/rest(17,0) '${requestScope.zimbra_target_item_view}'",_jsp_getExpressionFactory().createValueExpression(_jspx_page_context.getELContext(),"${requestScope.zimbra_target_item_view}",java.lang.Object.class)).getValue(_jspx_page_context.getELContext()));
      viewSetTag.doStartTag();
      if (viewSetTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_c_set_var_value_nobody.reuse(viewSetTag);
      viewSetReused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(viewSetTag, _jsp_getInstanceManager(), viewSetReused);
    }
    return false;
  }

  /**
   * Stores the item color in request scope. It uses the scope pool like setSkinVar.
   */
  private boolean setItemColorVar(javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.rt.core.SetTag itemColorSetTag = (org.apache.taglibs.standard.tag.rt.core.SetTag) _jspx_tagPool_c_set_var_value_scope_nobody.get(org.apache.taglibs.standard.tag.rt.core.SetTag.class);
    boolean itemColorSetReused = false;
    try {
      itemColorSetTag.setPageContext(_jspx_page_context);
      itemColorSetTag.setParent(null);
      itemColorSetTag.setVar("itemColor");
      // A non-empty color request parameter wins. For example, with the parameter absent and the
      // item color attribute set, the attribute's value is used.
      itemColorSetTag.setValue(new org.apache.jasper.el.JspValueExpression("/h/rest(18,0) '${not empty param.color ? param.color : requestScope.zimbra_target_item_color}'",_jsp_getExpressionFactory().createValueExpression(_jspx_page_context.getELContext(),"${not empty param.color ? param.color : requestScope.zimbra_target_item_color}",java.lang.Object.class)).getValue(_jspx_page_context.getELContext()));
      itemColorSetTag.setScope("request");
      itemColorSetTag.doStartTag();
      if (itemColorSetTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_c_set_var_value_scope_nobody.reuse(itemColorSetTag);
      itemColorSetReused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(itemColorSetTag, _jsp_getInstanceManager(), itemColorSetReused);
    }
    return false;
  }

  /**
   * Runs the skin tag file with the mailbox bean; the bean is null if no mailbox was stored.
   * Always returns false.
   */
  private boolean appSkin(javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.jsp.tag.web.infra.skin_tag skinTag = new org.apache.jsp.tag.web.infra.skin_tag();
    _jsp_getInstanceManager().newInstance(skinTag);
    try {
      skinTag.setJspContext(_jspx_page_context);
      skinTag.setMailbox((com.zimbra.cs.taglib.bean.ZMailboxBean) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${mailbox}", com.zimbra.cs.taglib.bean.ZMailboxBean.class, _jspx_page_context, null));
      skinTag.doTag();
    } finally {
      _jsp_getInstanceManager().destroyInstance(skinTag);
    }
    return false;
  }

  /**
   * Loads the bundle with basename /messages/ZhMsg into request scope so later message lookups,
   * such as the one in fmtMessage, resolve against it.
   */
  private boolean fmtSetBundle(javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    _jspx_page_context.getOut();
    com.zimbra.cs.taglib.tag.i18n.SetBundleTag setBundleTag = new com.zimbra.cs.taglib.tag.i18n.SetBundleTag();
    _jsp_getInstanceManager().newInstance(setBundleTag);
    try {
      setBundleTag.setJspContext(_jspx_page_context);
      setBundleTag.setBasename("/messages/ZhMsg");
      setBundleTag.setScope("request");
      setBundleTag.doTag();
    } finally {
      _jsp_getInstanceManager().destroyInstance(setBundleTag);
    }
    return false;
  }

  /**
   * Runs the c:choose block. Under JSTL rules only the first c:when whose test is true renders its
   * body, and c:otherwise renders only when none matched. So the order of the calls below decides
   * which renderer wins when several tests hold.
   */
  private boolean chooseTag(javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.common.core.ChooseTag chooseTag = (org.apache.taglibs.standard.tag.common.core.ChooseTag) _jspx_tagPool_c_choose.get(org.apache.taglibs.standard.tag.common.core.ChooseTag.class);
    boolean chooseTagReused = false;
    try {
      chooseTag.setPageContext(_jspx_page_context);
      chooseTag.setParent(null);
      int _jspx_eval_c_choose_0 = chooseTag.doStartTag();
      // The body holds the four c:when branches and the c:otherwise fallback; a true result from
      // any of them means skip the page.
      if (_jspx_eval_c_choose_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {

          // Checked first, so a folder with appointment view goes to the calendar even when the
          // free/busy flag is also set.
          if (whenFolderAppt(chooseTag, _jspx_page_context))
            return true;

          if (whenFreeBusy(chooseTag, _jspx_page_context))
            return true;

          if (whenDocument(chooseTag, _jspx_page_context))
            return true;

          if (whenFolderDocument(chooseTag, _jspx_page_context))
            return true;

          // Reached for every other case. For example, type 'message' with the free/busy flag
          // unset fails all four tests and falls through to restView.
          if (otherwiseTag(chooseTag, _jspx_page_context))
            return true;
          // c:choose does not repeat its body, so this check ends the loop after one pass.
          int evalDoAfterBody = chooseTag.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      // As in the c:set helpers, the handler is pooled again only after a normal end tag.
      if (chooseTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_c_choose.reuse(chooseTag);
      chooseTagReused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(chooseTag, _jsp_getInstanceManager(), chooseTagReused);
    }
    return false;
  }

  /**
   * c:when for local or remote folders shown in appointment view; renders the calendar when its
   * test holds.
   */
  private boolean whenFolderAppt(javax.servlet.jsp.tagext.JspTag _jspx_th_c_choose_0, javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.rt.core.WhenTag whenFolderApptTag = (org.apache.taglibs.standard.tag.rt.core.WhenTag) _jspx_tagPool_c_when_test.get(org.apache.taglibs.standard.tag.rt.core.WhenTag.class);
    boolean whenFolderApptReused = false;
    try {
      whenFolderApptTag.setPageContext(_jspx_page_context);
      whenFolderApptTag.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_choose_0);
      // For example, type 'remote folder' with view 'appointment' passes, while type 'folder' with
      // view 'document' fails here and is caught later by whenFolderDocument.
      whenFolderApptTag.setTest((boolean) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${(type eq 'folder' or type eq 'remote folder') and (view eq 'appointment')}", boolean.class, _jspx_page_context, null));
      int _jspx_eval_c_when_0 = whenFolderApptTag.doStartTag();
      // SKIP_BODY is returned when the test is false or an earlier c:when already matched, so the
      // renderer is not called.
      if (_jspx_eval_c_when_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {

          if (restCalendarAppt(whenFolderApptTag, _jspx_page_context))
            return true;
          int evalDoAfterBody = whenFolderApptTag.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      if (whenFolderApptTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_c_when_test.reuse(whenFolderApptTag);
      whenFolderApptReused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(whenFolderApptTag, _jsp_getInstanceManager(), whenFolderApptReused);
    }
    return false;
  }

  /**
   * Renders the calendar tag file for the mailbox and time zone set earlier. The tag is created
   * per call and destroyed in the finally, so it always returns false.
   */
  private boolean restCalendarAppt(javax.servlet.jsp.tagext.JspTag _jspx_th_c_when_0, javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.jsp.tag.web.rest.restCalendar_tag calendarTag = new org.apache.jsp.tag.web.rest.restCalendar_tag();
    _jsp_getInstanceManager().newInstance(calendarTag);
    try {
      calendarTag.setJspContext(_jspx_page_context);
      calendarTag.setParent(_jspx_th_c_when_0);
      calendarTag.setMailbox((com.zimbra.cs.taglib.bean.ZMailboxBean) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${mailbox}", com.zimbra.cs.taglib.bean.ZMailboxBean.class, _jspx_page_context, null));
      calendarTag.setTimezone((java.util.TimeZone) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${timezone}", java.util.TimeZone.class, _jspx_page_context, null));
      calendarTag.doTag();
    } finally {
      _jsp_getInstanceManager().destroyInstance(calendarTag);
    }
    return false;
  }

  /**
   * c:when driven by the free/busy request attribute; it can only win when whenFolderAppt did not.
   */
  private boolean whenFreeBusy(javax.servlet.jsp.tagext.JspTag _jspx_th_c_choose_0, javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.rt.core.WhenTag whenFreeBusyTag = (org.apache.taglibs.standard.tag.rt.core.WhenTag) _jspx_tagPool_c_when_test.get(org.apache.taglibs.standard.tag.rt.core.WhenTag.class);
    boolean whenFreeBusyReused = false;
    try {
      whenFreeBusyTag.setPageContext(_jspx_page_context);
      whenFreeBusyTag.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_choose_0);
      // The attribute is passed through zm:boolean, so only the text "true", in any letter case,
      // selects the calendar.
      whenFreeBusyTag.setTest((boolean) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${zm:boolean(requestScope.zimbra_freebusy)}", boolean.class, _jspx_page_context, booleanFnMapper));
      int _jspx_eval_c_when_1 = whenFreeBusyTag.doStartTag();
      if (_jspx_eval_c_when_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {

          if (restCalendarFreeBusy(whenFreeBusyTag, _jspx_page_context))
            return true;
          int evalDoAfterBody = whenFreeBusyTag.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      if (whenFreeBusyTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_c_when_test.reuse(whenFreeBusyTag);
      whenFreeBusyReused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(whenFreeBusyTag, _jsp_getInstanceManager(), whenFreeBusyReused);
    }
    return false;
  }

  /**
   * Renders the same calendar tag file as restCalendarAppt, with the same mailbox and time zone
   * inputs, under the free/busy branch.
   */
  private boolean restCalendarFreeBusy(javax.servlet.jsp.tagext.JspTag _jspx_th_c_when_1, javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.jsp.tag.web.rest.restCalendar_tag calendarTag = new org.apache.jsp.tag.web.rest.restCalendar_tag();
    _jsp_getInstanceManager().newInstance(calendarTag);
    try {
      calendarTag.setJspContext(_jspx_page_context);
      calendarTag.setParent(_jspx_th_c_when_1);
      calendarTag.setMailbox((com.zimbra.cs.taglib.bean.ZMailboxBean) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${mailbox}", com.zimbra.cs.taglib.bean.ZMailboxBean.class, _jspx_page_context, null));
      calendarTag.setTimezone((java.util.TimeZone) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${timezone}", java.util.TimeZone.class, _jspx_page_context, null));
      calendarTag.doTag();
    } finally {
      _jsp_getInstanceManager().destroyInstance(calendarTag);
    }
    return false;
  }

  /**
   * c:when for a single document item, whatever its view.
   */
  private boolean whenDocument(javax.servlet.jsp.tagext.JspTag _jspx_th_c_choose_0, javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.rt.core.WhenTag whenDocumentTag = (org.apache.taglibs.standard.tag.rt.core.WhenTag) _jspx_tagPool_c_when_test.get(org.apache.taglibs.standard.tag.rt.core.WhenTag.class);
    boolean whenDocumentReused = false;
    try {
      whenDocumentTag.setPageContext(_jspx_page_context);
      whenDocumentTag.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_choose_0);
      // Only the type is tested, so a 'document' item is rendered here unless an earlier branch
      // already matched.
      whenDocumentTag.setTest((boolean) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${(type eq 'document')}", boolean.class, _jspx_page_context, null));
      int _jspx_eval_c_when_2 = whenDocumentTag.doStartTag();
      if (_jspx_eval_c_when_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {

          if (restDocument(whenDocumentTag, _jspx_page_context))
            return true;
          int evalDoAfterBody = whenDocumentTag.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      if (whenDocumentTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_c_when_test.reuse(whenDocumentTag);
      whenDocumentReused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(whenDocumentTag, _jsp_getInstanceManager(), whenDocumentReused);
    }
    return false;
  }

  /**
   * Renders the document tag file with the mailbox and time zone. Always returns false.
   */
  private boolean restDocument(javax.servlet.jsp.tagext.JspTag _jspx_th_c_when_2, javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.jsp.tag.web.rest.restDocument_tag documentTag = new org.apache.jsp.tag.web.rest.restDocument_tag();
    _jsp_getInstanceManager().newInstance(documentTag);
    try {
      documentTag.setJspContext(_jspx_page_context);
      documentTag.setParent(_jspx_th_c_when_2);
      documentTag.setMailbox((com.zimbra.cs.taglib.bean.ZMailboxBean) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${mailbox}", com.zimbra.cs.taglib.bean.ZMailboxBean.class, _jspx_page_context, null));
      documentTag.setTimezone((java.util.TimeZone) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${timezone}", java.util.TimeZone.class, _jspx_page_context, null));
      documentTag.doTag();
    } finally {
      _jsp_getInstanceManager().destroyInstance(documentTag);
    }
    return false;
  }

  /**
   * c:when for local or remote folders shown in document view; it renders the briefcase listing.
   */
  private boolean whenFolderDocument(javax.servlet.jsp.tagext.JspTag _jspx_th_c_choose_0, javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.rt.core.WhenTag whenFolderDocumentTag = (org.apache.taglibs.standard.tag.rt.core.WhenTag) _jspx_tagPool_c_when_test.get(org.apache.taglibs.standard.tag.rt.core.WhenTag.class);
    boolean whenFolderDocumentReused = false;
    try {
      whenFolderDocumentTag.setPageContext(_jspx_page_context);
      whenFolderDocumentTag.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_choose_0);
      // For example, type 'folder' with view 'document' matches, provided the free/busy flag did
      // not select the calendar first.
      whenFolderDocumentTag.setTest((boolean) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${(type eq 'folder' or type eq 'remote folder') and (view eq 'document')}", boolean.class, _jspx_page_context, null));
      int _jspx_eval_c_when_3 = whenFolderDocumentTag.doStartTag();
      if (_jspx_eval_c_when_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {

          if (restBriefcase(whenFolderDocumentTag, _jspx_page_context))
            return true;
          int evalDoAfterBody = whenFolderDocumentTag.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      if (whenFolderDocumentTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_c_when_test.reuse(whenFolderDocumentTag);
      whenFolderDocumentReused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(whenFolderDocumentTag, _jsp_getInstanceManager(), whenFolderDocumentReused);
    }
    return false;
  }

  /**
   * Renders the briefcase tag file with the mailbox and time zone. Always returns false.
   */
  private boolean restBriefcase(javax.servlet.jsp.tagext.JspTag _jspx_th_c_when_3, javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.jsp.tag.web.rest.restBriefcase_tag briefcaseTag = new org.apache.jsp.tag.web.rest.restBriefcase_tag();
    _jsp_getInstanceManager().newInstance(briefcaseTag);
    try {
      briefcaseTag.setJspContext(_jspx_page_context);
      briefcaseTag.setParent(_jspx_th_c_when_3);
      briefcaseTag.setMailbox((com.zimbra.cs.taglib.bean.ZMailboxBean) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${mailbox}", com.zimbra.cs.taglib.bean.ZMailboxBean.class, _jspx_page_context, null));
      briefcaseTag.setTimezone((java.util.TimeZone) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${timezone}", java.util.TimeZone.class, _jspx_page_context, null));
      briefcaseTag.doTag();
    } finally {
      _jsp_getInstanceManager().destroyInstance(briefcaseTag);
    }
    return false;
  }

  /**
   * c:otherwise fallback of chooseTag; its body runs only when no c:when matched.
   */
  private boolean otherwiseTag(javax.servlet.jsp.tagext.JspTag _jspx_th_c_choose_0, javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.taglibs.standard.tag.common.core.OtherwiseTag otherwiseTag = (org.apache.taglibs.standard.tag.common.core.OtherwiseTag) _jspx_tagPool_c_otherwise.get(org.apache.taglibs.standard.tag.common.core.OtherwiseTag.class);
    boolean otherwiseTagReused = false;
    try {
      otherwiseTag.setPageContext(_jspx_page_context);
      otherwiseTag.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_c_choose_0);
      int _jspx_eval_c_otherwise_0 = otherwiseTag.doStartTag();
      if (_jspx_eval_c_otherwise_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {

          if (restView(otherwiseTag, _jspx_page_context))
            return true;
          int evalDoAfterBody = otherwiseTag.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      if (otherwiseTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
        return true;
      }
      _jspx_tagPool_c_otherwise.reuse(otherwiseTag);
      otherwiseTagReused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(otherwiseTag, _jsp_getInstanceManager(), otherwiseTagReused);
    }
    return false;
  }

  /**
   * Renders the generic view tag with an empty title. Its body is the Helper fragment, which
   * writes the localized message for the unsupportedRestView key.
   */
  private boolean restView(javax.servlet.jsp.tagext.JspTag _jspx_th_c_otherwise_0, javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    _jspx_page_context.getOut();
    org.apache.jsp.tag.web.rest.restView_tag viewTag = new org.apache.jsp.tag.web.rest.restView_tag();
    _jsp_getInstanceManager().newInstance(viewTag);
    try {
      viewTag.setJspContext(_jspx_page_context);
      viewTag.setParent(_jspx_th_c_otherwise_0);
      viewTag.setTitle("");
      // Discriminator 0 makes the fragment run invoke0. The view tag is passed as the fragment's
      // parent so the message tag inside can find it.
      viewTag.setJspBody(new Helper( 0, _jspx_page_context, viewTag, null ));
      viewTag.doTag();
    } finally {
      _jsp_getInstanceManager().destroyInstance(viewTag);
    }
    return false;
  }

  /**
   * Writes one localized message from inside the fragment body using a pooled classic message tag.
   * Always returns false.
   */
  private boolean fmtMessage(javax.servlet.jsp.tagext.JspTag parent, javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    _jspx_page_context.getOut();
    com.zimbra.cs.taglib.tag.i18n.MessageTag messageTag = (com.zimbra.cs.taglib.tag.i18n.MessageTag) _jspx_tagPool_fmt_message_key_nobody.get(com.zimbra.cs.taglib.tag.i18n.MessageTag.class);
    boolean messageTagReused = false;
    try {
      messageTag.setPageContext(_jspx_page_context);
      // A classic tag needs a Tag parent, so the simple-tag parent is wrapped in a TagAdapter.
      messageTag.setParent(new javax.servlet.jsp.tagext.TagAdapter((javax.servlet.jsp.tagext.SimpleTag) parent ));
      messageTag.setKey("unsupportedRestView");
      messageTag.doStartTag();
      // A fragment cannot pass a skip request back through boolean returns, so SKIP_PAGE becomes a
      // SkipPageException. Helper.invoke rethrows it unchanged until it ends the page in
      // _jspService's catch.
      if (messageTag.doEndTag() == Tag.SKIP_PAGE)
        throw new SkipPageException();
      _jspx_tagPool_fmt_message_key_nobody.reuse(messageTag);
      messageTagReused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(messageTag, _jsp_getInstanceManager(), messageTagReused);
    }
    return false;
  }

  /**
   * Body fragment for the restView tag. The discriminator chosen at construction selects which
   * body method invoke runs.
   */
  private class Helper extends org.apache.jasper.runtime.JspFragmentHelper
  {
    private javax.servlet.jsp.tagext.JspTag parent;
    private int[] pushBodyCount;

    /**
     * Keeps the parent tag for use by invoke0; the discriminator, context and parent also go to
     * the JspFragmentHelper base.
     */
    public Helper( int discriminator, javax.servlet.jsp.JspContext jspContext, javax.servlet.jsp.tagext.JspTag parent, int[] pushBodyCountPtr)
    {
      super( discriminator, jspContext, parent );
      this.parent = parent;
      this.pushBodyCount = pushBodyCountPtr;
    }

    /**
     * Body for discriminator 0: writes the unsupportedRestView message. _jspx_page_context here is
     * the page context inherited from JspFragmentHelper.
     */
    public boolean invoke0( javax.servlet.jsp.JspWriter out )
      throws java.lang.Throwable
    {
      if (fmtMessage(parent, _jspx_page_context))
        return true;
      return false;
    }

    /**
     * Runs the fragment body. When a writer is given, output goes to it through a pushed body;
     * otherwise it goes to the context's current writer.
     */
    public void invoke( java.io.Writer writer )
      throws javax.servlet.jsp.JspException
    {
      javax.servlet.jsp.JspWriter out = null;
      if( writer != null ) {
        out = this.jspContext.pushBody(writer);
      }
      else {
        out = this.jspContext.getOut();
      }
      try {
        // The EL context's JspContext entry is pointed at this fragment's context while the body
        // runs, then set back to the previous value.
        Object oldContext = this.jspContext.getELContext().getContext(JspContext.class);
        this.jspContext.getELContext().putContext(JspContext.class,this.jspContext);
        // Only discriminator 0 exists; any other value runs no body and writes nothing.
        switch( this.discriminator ) {
          case 0:
            invoke0( out );
            break;
        }
        this.jspContext.getELContext().putContext(JspContext.class,oldContext);
      }
      catch( Throwable e ) {
        // SkipPageException passes through unchanged so the page can still end quietly; any other
        // throwable is wrapped in a JspException.
        if (e instanceof javax.servlet.jsp.SkipPageException)
            throw (javax.servlet.jsp.SkipPageException) e;
        throw new javax.servlet.jsp.JspException( e );
      }
      finally {
        // The pushed body is popped on every path, so output written after the fragment goes back
        // to the enclosing writer.
        if( writer != null ) {
          this.jspContext.popBody();
        }
      }
    }
  }
}
