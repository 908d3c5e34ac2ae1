/*
 * Renders an HTML error page whose code comes from the errCode request parameter, or failing that
 * from the container's error status attribute, and whose title and text are localized messages
 * looked up with keys built from that code. The servlet's lifecycle methods frame the work:
 * _jspInit fills the tag handler pools, every request borrows classic tag handlers from them and
 * returns them, and _jspDestroy releases them. The expression factory and instance manager are
 * built lazily and then shared by all requests. Within _jspService the order matters: the skin
 * tag, locale and bundles are set up before any message is written, and the head must be written
 * before the body.
 */
package org.apache.jsp.public_;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet for the error page; besides serving requests, it reports to the container the tag files
 * it depends on and the imports its EL evaluation may use.
 */
public final class error_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent,
                 org.apache.jasper.runtime.JspSourceImports {

  /**
   * Shared factory that hands out and takes back the per-request page context and supplies the
   * application context behind the expression factory.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Tag file paths this page depends on, each keyed to a long value, handed to the container
   * through getDependants.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    // Capacity 2 matches the two tag file entries put below.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(2);
    _jspx_dependants.put("/WEB-INF/tags/infra/skinAndRedirect.tag", Long.valueOf(1777295799863L));
    _jspx_dependants.put("/WEB-INF/tags/infra/skin.tag", Long.valueOf(1777295799863L));
  }

  /**
   * Package imports reported through getPackageImports.
   */
  private static final java.util.Set<java.lang.String> _jspx_imports_packages;

  /**
   * Class imports reported through getClassImports.
   */
  private static final java.util.Set<java.lang.String> _jspx_imports_classes;

  static {
    // LinkedHashSet keeps the imports in the order they are added.
    _jspx_imports_packages = new java.util.LinkedHashSet<>(3);
    _jspx_imports_packages.add("javax.servlet");
    _jspx_imports_packages.add("javax.servlet.http");
    _jspx_imports_packages.add("javax.servlet.jsp");
    _jspx_imports_classes = new java.util.LinkedHashSet<>(1);
    _jspx_imports_classes.add("java.util.regex.Pattern");
  }

  /**
   * One pool per distinct tag and attribute combination used by the page; only classic tags are
   * pooled, while the simple tags below are created and destroyed on each use.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_set_var_value;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_message_key;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_message_key_bundle;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_url_value;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_param_value_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_if_test;
  /**
   * Separate from the plain key pool because handlers are pooled per attribute set; this one
   * serves the message tag that also stores its result in a variable.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_message_var_key;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_url_value_nobody;
  /**
   * Serves the set tag that also names a scope, kept apart from the var/value pool for the same
   * reason.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_set_var_value_scope;

  /**
   * Volatile so the double-checked locking in _jsp_getExpressionFactory publishes a fully built
   * factory to other threads.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * Volatile for the same double-checked locking in _jsp_getInstanceManager.
   */
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Lets the container find the tag files this page depends on.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  public java.util.Set<java.lang.String> getPackageImports() {
    return _jspx_imports_packages;
  }

  public java.util.Set<java.lang.String> getClassImports() {
    return _jspx_imports_classes;
  }

  /**
   * Builds the factory on first call and returns the same instance afterwards; the second null
   * check inside the lock stops two threads that both saw null from each creating one.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          // Depends on getServletConfig, so this can only succeed once the servlet has been
          // initialized.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Same lazy pattern as the expression factory; every tag handler below is created and destroyed
   * through this manager.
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
   * Must run before any request, since _jspService calls get on each of these pools and a null
   * pool would throw.
   */
  public void _jspInit() {
    _jspx_tagPool_c_set_var_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_message_key = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_message_key_bundle = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_url_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_param_value_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_if_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_message_var_key = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_url_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_set_var_value_scope = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pool created in _jspInit; each field must be non-null here, so _jspInit must
   * have completed.
   */
  public void _jspDestroy() {
    _jspx_tagPool_c_set_var_value.release();
    _jspx_tagPool_fmt_message_key.release();
    _jspx_tagPool_fmt_message_key_bundle.release();
    _jspx_tagPool_c_url_value.release();
    _jspx_tagPool_c_param_value_name.release();
    _jspx_tagPool_c_if_test.release();
    _jspx_tagPool_fmt_message_var_key.release();
    _jspx_tagPool_c_url_value_nobody.release();
    _jspx_tagPool_c_set_var_value_scope.release();
  }

  /**
   * Writes the whole error page into a buffered writer; any early return from a tag that asks to
   * skip the page still releases the page context in the outer finally.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    final java.lang.String _jspx_method = request.getMethod();
    // Only GET, POST and HEAD pass, except that any method is accepted when the request was
    // dispatched as an error, so a failed PUT or DELETE can still be shown this page; everything
    // else gets 405 and no body.
    if (!"GET".equals(_jspx_method) && !"POST".equals(_jspx_method) && !"HEAD".equals(_jspx_method) && !javax.servlet.DispatcherType.ERROR.equals(request.getDispatcherType())) {
      response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED, "JSPs only permit GET, POST or HEAD. Jasper also permits OPTIONS");
      return;
    }

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.jsp.JspWriter out = null;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      response.setContentType("text/html; charset=UTF-8");
      // No error page URL, no session, an 8192-character buffer and autoflush; the buffer is what
      // lets the catch block below clear partial output when the response is not yet committed.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      pageContext.getServletContext();
      pageContext.getServletConfig();
      out = pageContext .getOut();
      _jspx_out = out;
      // ### <e:skinAndRedirect>
      org.apache.jsp.tag.web.infra.skinAndRedirect_tag jspx_th_e_skinAndRedirect_0 = new org.apache.jsp.tag.web.infra.skinAndRedirect_tag();
      // The instance manager gets the new handler before it runs, and the finally block hands it
      // back even when doTag throws.
      _jsp_getInstanceManager().newInstance(jspx_th_e_skinAndRedirect_0);
      try {
        jspx_th_e_skinAndRedirect_0.setJspContext(pageContext);
        // Runs before any markup is written, so whatever this tag does to the request or response
        // happens while the output is still empty.
        jspx_th_e_skinAndRedirect_0.doTag();
      } finally {
        _jsp_getInstanceManager().destroyInstance(jspx_th_e_skinAndRedirect_0);
      }
      // ### </e:skinAndRedirect>

      out.write("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\n");
      // ### <fmt:setLocale value='${pageContext.request.locale}' scope='request'>
      com.zimbra.cs.taglib.tag.i18n.SetLocaleTag jspx_th_fmt_setLocale_0 = new com.zimbra.cs.taglib.tag.i18n.SetLocaleTag();
      _jsp_getInstanceManager().newInstance(jspx_th_fmt_setLocale_0);
      try {
        jspx_th_fmt_setLocale_0.setJspContext(pageContext);
        // Takes the locale from the request and stores it at request scope, so the bundles set up
        // next and every later message lookup use it.
        jspx_th_fmt_setLocale_0.setValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${pageContext.request.locale}", java.lang.String.class, pageContext, null));
        jspx_th_fmt_setLocale_0.setScope("request");
        jspx_th_fmt_setLocale_0.doTag();
      } finally {
        _jsp_getInstanceManager().destroyInstance(jspx_th_fmt_setLocale_0);
      }
      // ### </fmt:setLocale>
      // ### <fmt:setBundle basename='/messages/ZhMsg' scope='request'>
      com.zimbra.cs.taglib.tag.i18n.SetBundleTag jspx_th_fmt_setBundle_0 = new com.zimbra.cs.taglib.tag.i18n.SetBundleTag();
      _jsp_getInstanceManager().newInstance(jspx_th_fmt_setBundle_0);
      try {
        jspx_th_fmt_setBundle_0.setJspContext(pageContext);
        // This bundle is set without a variable, so the message tags below that name no bundle
        // rely on what this tag sets up.
        jspx_th_fmt_setBundle_0.setBasename("/messages/ZhMsg");
        jspx_th_fmt_setBundle_0.setScope("request");
        jspx_th_fmt_setBundle_0.doTag();
      } finally {
        _jsp_getInstanceManager().destroyInstance(jspx_th_fmt_setBundle_0);
      }
      // ### </fmt:setBundle>
      // ### <fmt:setBundle basename='/messages/ZmMsg' var='zmmsg' scope='request'>
      com.zimbra.cs.taglib.tag.i18n.SetBundleTag jspx_th_fmt_setBundle_1 = new com.zimbra.cs.taglib.tag.i18n.SetBundleTag();
      _jsp_getInstanceManager().newInstance(jspx_th_fmt_setBundle_1);
      try {
        jspx_th_fmt_setBundle_1.setJspContext(pageContext);
        jspx_th_fmt_setBundle_1.setBasename("/messages/ZmMsg");
        // Stored as the request variable zmmsg; only the description meta tag names it explicitly.
        jspx_th_fmt_setBundle_1.setVar("zmmsg");
        jspx_th_fmt_setBundle_1.setScope("request");
        jspx_th_fmt_setBundle_1.doTag();
      } finally {
        _jsp_getInstanceManager().destroyInstance(jspx_th_fmt_setBundle_1);
      }
      // ### </fmt:setBundle>
      // Error code from the errCode parameter, otherwise from the container's error status.
      java.lang.Object errParam = request.getParameter("errCode");
      // If neither source is present errParam stays null, and so do errCode, errTitle and errMsg
      // from here on.
      if (errParam == null)
      	errParam = request.getAttribute("javax.servlet.error.status_code");
      // String concatenation turns a null code into "nullTitle"; for a status attribute of 404 the
      // keys become "404Title" and "404Msg", and a parameter of "500" gives "500Title" and
      // "500Msg".
      java.lang.String errTitle = errParam + "Title";
      java.lang.String errMsg = errParam + "Msg";
      // ### <c:set var="errCode" value="${errParam}"/>
      org.apache.taglibs.standard.tag.rt.core.SetTag jspx_th_c_set_0 = (org.apache.taglibs.standard.tag.rt.core.SetTag) _jspx_tagPool_c_set_var_value.get(org.apache.taglibs.standard.tag.rt.core.SetTag.class);
      boolean jspx_th_c_set_0_reused = false;
      try {
        jspx_th_c_set_0.setPageContext(_jspx_page_context);
        jspx_th_c_set_0.setParent(null);
        jspx_th_c_set_0.setVar("errCode");
        jspx_th_c_set_0.setValue(errParam);
        jspx_th_c_set_0.doStartTag();
        // A SKIP_PAGE result ends the request at once; the same check follows every classic tag on
        // the page.
        if (jspx_th_c_set_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        // The flag is set only after the handler is back in the pool, so the finally call releases
        // it for good only when this point was never reached, for example after an exception.
        _jspx_tagPool_c_set_var_value.reuse(jspx_th_c_set_0);
        jspx_th_c_set_0_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(jspx_th_c_set_0, _jsp_getInstanceManager(), jspx_th_c_set_0_reused);
      }
      // ### </c:set>
      // ### <c:set var="errTitle" value="${errTitle}"/>
      org.apache.taglibs.standard.tag.rt.core.SetTag jspx_th_c_set_1 = (org.apache.taglibs.standard.tag.rt.core.SetTag) _jspx_tagPool_c_set_var_value.get(org.apache.taglibs.standard.tag.rt.core.SetTag.class);
      boolean jspx_th_c_set_1_reused = false;
      try {
        jspx_th_c_set_1.setPageContext(_jspx_page_context);
        jspx_th_c_set_1.setParent(null);
        jspx_th_c_set_1.setVar("errTitle");
        jspx_th_c_set_1.setValue(errTitle);
        jspx_th_c_set_1.doStartTag();
        if (jspx_th_c_set_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_c_set_var_value.reuse(jspx_th_c_set_1);
        jspx_th_c_set_1_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(jspx_th_c_set_1, _jsp_getInstanceManager(), jspx_th_c_set_1_reused);
      }
      // ### </c:set>
      // ### <c:set var="errMsg" value="${errMsg}"/>
      org.apache.taglibs.standard.tag.rt.core.SetTag jspx_th_c_set_2 = (org.apache.taglibs.standard.tag.rt.core.SetTag) _jspx_tagPool_c_set_var_value.get(org.apache.taglibs.standard.tag.rt.core.SetTag.class);
      boolean jspx_th_c_set_2_reused = false;
      try {
        jspx_th_c_set_2.setPageContext(_jspx_page_context);
        jspx_th_c_set_2.setParent(null);
        jspx_th_c_set_2.setVar("errMsg");
        jspx_th_c_set_2.setValue(errMsg);
        jspx_th_c_set_2.doStartTag();
        if (jspx_th_c_set_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_c_set_var_value.reuse(jspx_th_c_set_2);
        jspx_th_c_set_2_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(jspx_th_c_set_2, _jsp_getInstanceManager(), jspx_th_c_set_2_reused);
      }
      // ### </c:set>
      out.write("<html>\n");
      out.write("<head>\n");
      out.write("\t");
      // The charset in this meta tag matches the UTF-8 content type set on the response.
      out.write("<meta http-equiv=\"Content-Type\" content=\"text/html;charset=utf-8\">\n");
      out.write("\t");
      out.write("<title>");

            // errCode can come straight from a request parameter, so escapeXml turns characters
            // such as < and & into entities before they reach the title element.
            out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${fn:escapeXml(errCode)}", java.lang.String.class, pageContext, _jspx_fnmap_0)
            );
        
      out.write(' ');
      out.write('-');
      out.write(' ');
      // ### <fmt:message key='${fn:escapeXml(errTitle)}' />
      com.zimbra.cs.taglib.tag.i18n.MessageTag jspx_th_fmt_message_0 = (com.zimbra.cs.taglib.tag.i18n.MessageTag) _jspx_tagPool_fmt_message_key.get(com.zimbra.cs.taglib.tag.i18n.MessageTag.class);
      boolean jspx_th_fmt_message_0_reused = false;
      try {
        jspx_th_fmt_message_0.setPageContext(_jspx_page_context);
        jspx_th_fmt_message_0.setParent(null);
        // The key is escaped before lookup, so a numeric key such as "404Title" passes unchanged
        // while a key containing &, <, >, or quotes is altered before it reaches the bundle.
        jspx_th_fmt_message_0.setKey((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${fn:escapeXml(errTitle)}", java.lang.String.class, pageContext, _jspx_fnmap_0));
        jspx_th_fmt_message_0.doStartTag();
        if (jspx_th_fmt_message_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_fmt_message_key.reuse(jspx_th_fmt_message_0);
        jspx_th_fmt_message_0_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(jspx_th_fmt_message_0, _jsp_getInstanceManager(), jspx_th_fmt_message_0_reused);
      }
      // ### </fmt:message>
      out.write("</title>\n");
      out.write("\t");
      out.write("<meta name=\"viewport\" content=\"width=320; initial-scale=1.0; maximum-scale=8.0; user-scalable=1;\">\n");
      out.write("\t");
      out.write("<meta name=\"description\" content=\"");
      // ### <fmt:message key="zimbraLoginMetaDesc" bundle='${zmmsg}'/>
      com.zimbra.cs.taglib.tag.i18n.MessageTag jspx_th_fmt_message_1 = (com.zimbra.cs.taglib.tag.i18n.MessageTag) _jspx_tagPool_fmt_message_key_bundle.get(com.zimbra.cs.taglib.tag.i18n.MessageTag.class);
      boolean jspx_th_fmt_message_1_reused = false;
      try {
        jspx_th_fmt_message_1.setPageContext(_jspx_page_context);
        jspx_th_fmt_message_1.setParent(null);
        jspx_th_fmt_message_1.setBundle((java.util.ResourceBundle) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${zmmsg}", java.util.ResourceBundle.class, pageContext, null));
        jspx_th_fmt_message_1.setKey("zimbraLoginMetaDesc");
        jspx_th_fmt_message_1.doStartTag();
        if (jspx_th_fmt_message_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_fmt_message_key_bundle.reuse(jspx_th_fmt_message_1);
        jspx_th_fmt_message_1_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(jspx_th_fmt_message_1, _jsp_getInstanceManager(), jspx_th_fmt_message_1_reused);
      }
      // ### </fmt:message>
      out.write("\">\n");
      out.write("\t");
      out.write("<link  rel=\"stylesheet\" type=\"text/css\" href=\"");
      // ### <c:url value="/css/common,login,zhtml,skin.css">
      org.apache.taglibs.standard.tag.rt.core.UrlTag jspx_th_c_url_0 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
      boolean jspx_th_c_url_0_reused = false;
      try {
        jspx_th_c_url_0.setPageContext(_jspx_page_context);
        jspx_th_c_url_0.setParent(null);
        jspx_th_c_url_0.setValue("/css/common,login,zhtml,skin.css");
        // A result other than SKIP_BODY means the parameters must be evaluated; if it is not
        // EVAL_BODY_INCLUDE the body output is buffered, and the matching popBody below must run
        // to restore the writer.
        int _jspx_eval_c_url_0 = jspx_th_c_url_0.doStartTag();
        if (_jspx_eval_c_url_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          if (_jspx_eval_c_url_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, jspx_th_c_url_0);
          }
          do {
            // ### <c:param value='${skin}' name='skin'>
            org.apache.taglibs.standard.tag.rt.core.ParamTag jspx_th_c_param_0 = (org.apache.taglibs.standard.tag.rt.core.ParamTag) _jspx_tagPool_c_param_value_name.get(org.apache.taglibs.standard.tag.rt.core.ParamTag.class);
            boolean jspx_th_c_param_0_reused = false;
            try {
              jspx_th_c_param_0.setPageContext(_jspx_page_context);
              // The parent link is what lets each param tag add its name and value to the
              // enclosing URL tag.
              jspx_th_c_param_0.setParent(jspx_th_c_url_0);
              jspx_th_c_param_0.setName("skin");
              jspx_th_c_param_0.setValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${skin}", java.lang.String.class, pageContext, null));
              jspx_th_c_param_0.doStartTag();
              if (jspx_th_c_param_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return;
              }
              _jspx_tagPool_c_param_value_name.reuse(jspx_th_c_param_0);
              jspx_th_c_param_0_reused = true;
            } finally {
              org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(jspx_th_c_param_0, _jsp_getInstanceManager(), jspx_th_c_param_0_reused);
            }
            // ### </c:param>
            // ### <c:param value='${version}' name='v'>
            org.apache.taglibs.standard.tag.rt.core.ParamTag jspx_th_c_param_1 = (org.apache.taglibs.standard.tag.rt.core.ParamTag) _jspx_tagPool_c_param_value_name.get(org.apache.taglibs.standard.tag.rt.core.ParamTag.class);
            boolean jspx_th_c_param_1_reused = false;
            try {
              jspx_th_c_param_1.setPageContext(_jspx_page_context);
              jspx_th_c_param_1.setParent(jspx_th_c_url_0);
              jspx_th_c_param_1.setName("v");
              jspx_th_c_param_1.setValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${version}", java.lang.String.class, pageContext, null));
              jspx_th_c_param_1.doStartTag();
              if (jspx_th_c_param_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return;
              }
              _jspx_tagPool_c_param_value_name.reuse(jspx_th_c_param_1);
              jspx_th_c_param_1_reused = true;
            } finally {
              org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(jspx_th_c_param_1, _jsp_getInstanceManager(), jspx_th_c_param_1_reused);
            }
            // ### </c:param>
            int evalDoAfterBody = jspx_th_c_url_0.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_c_url_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            // Restores the page writer replaced by startBufferedBody; without this the rest of the
            // page would be written into the URL tag's buffer.
            out = pageContext.popBody();
          }
        }
        // The finished URL is written by the end tag, which is why the closing quote of the href
        // follows this block.
        if (jspx_th_c_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_c_url_value.reuse(jspx_th_c_url_0);
        jspx_th_c_url_0_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(jspx_th_c_url_0, _jsp_getInstanceManager(), jspx_th_c_url_0_reused);
      }
      // ### </c:url>
      out.write("\">\n");
      out.write("\t");
      // ### <zm:getFavIcon var="favIconUrl" request="${pageContext.request}"/>
      com.zimbra.cs.taglib.tag.GetFavIconTag jspx_th_zm_getFavIcon_0 = new com.zimbra.cs.taglib.tag.GetFavIconTag();
      _jsp_getInstanceManager().newInstance(jspx_th_zm_getFavIcon_0);
      try {
        jspx_th_zm_getFavIcon_0.setJspContext(pageContext);
        // Passes the current request to the favicon tag, which stores its result in favIconUrl.
        jspx_th_zm_getFavIcon_0.setRequest((javax.servlet.http.HttpServletRequest) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${pageContext.request}", javax.servlet.http.HttpServletRequest.class, pageContext, null));
        jspx_th_zm_getFavIcon_0.setVar("favIconUrl");
        jspx_th_zm_getFavIcon_0.doTag();
      } finally {
        _jsp_getInstanceManager().destroyInstance(jspx_th_zm_getFavIcon_0);
      }
      // ### </zm:getFavIcon>
      // ### <c:if test="${empty favIconUrl}">
      org.apache.taglibs.standard.tag.rt.core.IfTag jspx_th_c_if_0 = (org.apache.taglibs.standard.tag.rt.core.IfTag) _jspx_tagPool_c_if_test.get(org.apache.taglibs.standard.tag.rt.core.IfTag.class);
      boolean jspx_th_c_if_0_reused = false;
      try {
        jspx_th_c_if_0.setPageContext(_jspx_page_context);
        jspx_th_c_if_0.setParent(null);
        // The fallback below runs only if the favicon tag left favIconUrl empty or missing.
        jspx_th_c_if_0.setTest((boolean) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${empty favIconUrl}", boolean.class, pageContext, null));
        int _jspx_eval_c_if_0 = jspx_th_c_if_0.doStartTag();
        if (_jspx_eval_c_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          do {
            // ### <fmt:message key="favIconUrl" var="favIconUrl" />
            com.zimbra.cs.taglib.tag.i18n.MessageTag jspx_th_fmt_message_2 = (com.zimbra.cs.taglib.tag.i18n.MessageTag) _jspx_tagPool_fmt_message_var_key.get(com.zimbra.cs.taglib.tag.i18n.MessageTag.class);
            boolean jspx_th_fmt_message_2_reused = false;
            try {
              jspx_th_fmt_message_2.setPageContext(_jspx_page_context);
              jspx_th_fmt_message_2.setParent(jspx_th_c_if_0);
              jspx_th_fmt_message_2.setKey("favIconUrl");
              // Reads the message with key favIconUrl into the variable of the same name,
              // replacing the empty value the test found.
              jspx_th_fmt_message_2.setVar("favIconUrl");
              jspx_th_fmt_message_2.doStartTag();
              if (jspx_th_fmt_message_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return;
              }
              _jspx_tagPool_fmt_message_var_key.reuse(jspx_th_fmt_message_2);
              jspx_th_fmt_message_2_reused = true;
            } finally {
              org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(jspx_th_fmt_message_2, _jsp_getInstanceManager(), jspx_th_fmt_message_2_reused);
            }
            // ### </fmt:message>
            int evalDoAfterBody = jspx_th_c_if_0.doAfterBody();
            // Body runs once unless doAfterBody returns EVAL_BODY_AGAIN.
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
        }
        if (jspx_th_c_if_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_c_if_test.reuse(jspx_th_c_if_0);
        jspx_th_c_if_0_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(jspx_th_c_if_0, _jsp_getInstanceManager(), jspx_th_c_if_0_reused);
      }
      // ### </c:if>
      out.write("<link rel=\"SHORTCUT ICON\" href=\"");
      // ### <c:url value="${fn:escapeXml(favIconUrl)}"/>
      org.apache.taglibs.standard.tag.rt.core.UrlTag jspx_th_c_url_1 = (org.apache.taglibs.standard.tag.rt.core.UrlTag) _jspx_tagPool_c_url_value_nobody.get(org.apache.taglibs.standard.tag.rt.core.UrlTag.class);
      boolean jspx_th_c_url_1_reused = false;
      try {
        jspx_th_c_url_1.setPageContext(_jspx_page_context);
        jspx_th_c_url_1.setParent(null);
        // The favicon URL, from either source, is escaped and then passed through c:url, which
        // adds the context path for values starting with a slash.
        jspx_th_c_url_1.setValue((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${fn:escapeXml(favIconUrl)}", java.lang.String.class, pageContext, _jspx_fnmap_0));
        jspx_th_c_url_1.doStartTag();
        if (jspx_th_c_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_c_url_value_nobody.reuse(jspx_th_c_url_1);
        jspx_th_c_url_1_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(jspx_th_c_url_1, _jsp_getInstanceManager(), jspx_th_c_url_1_reused);
      }
      // ### </c:url>
      out.write("\">\n");
      out.write("</head>\n");
      // ### <c:set var="iconPath" value="/img" scope="request" />
      org.apache.taglibs.standard.tag.rt.core.SetTag jspx_th_c_set_3 = (org.apache.taglibs.standard.tag.rt.core.SetTag) _jspx_tagPool_c_set_var_value_scope.get(org.apache.taglibs.standard.tag.rt.core.SetTag.class);
      boolean jspx_th_c_set_3_reused = false;
      try {
        jspx_th_c_set_3.setPageContext(_jspx_page_context);
        jspx_th_c_set_3.setParent(null);
        jspx_th_c_set_3.setVar("iconPath");
        // The value is a literal expression, so iconPath always resolves to the text /img; request
        // scope makes it visible beyond this page for the rest of the request.
        jspx_th_c_set_3.setValue(new org.apache.jasper.el.JspValueExpression("/public/error.jsp(61,0) '/img'",_jsp_getExpressionFactory().createValueExpression("/img", java.lang.Object.class)).getValue(_jspx_page_context.getELContext()));
        jspx_th_c_set_3.setScope("request");
        jspx_th_c_set_3.doStartTag();
        if (jspx_th_c_set_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_c_set_var_value_scope.reuse(jspx_th_c_set_3);
        jspx_th_c_set_3_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(jspx_th_c_set_3, _jsp_getInstanceManager(), jspx_th_c_set_3_reused);
      }
      // ### </c:set>
      out.write("<body>\n");
      out.write("\t");
      out.write("<div class=\"ErrorScreen\">\n");
      out.write("\t\t");
      out.write("<div class=\"errorBox\">\n");
      out.write("\t\t\t");
      out.write("<h2>");
      // ### <fmt:message key='${fn:escapeXml(errTitle)}' />
      com.zimbra.cs.taglib.tag.i18n.MessageTag jspx_th_fmt_message_3 = (com.zimbra.cs.taglib.tag.i18n.MessageTag) _jspx_tagPool_fmt_message_key.get(com.zimbra.cs.taglib.tag.i18n.MessageTag.class);
      boolean jspx_th_fmt_message_3_reused = false;
      try {
        jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
        jspx_th_fmt_message_3.setParent(null);
        // Uses the same escaped title key as the title element, so the heading and the browser
        // title show the same text.
        jspx_th_fmt_message_3.setKey((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${fn:escapeXml(errTitle)}", java.lang.String.class, pageContext, _jspx_fnmap_0));
        jspx_th_fmt_message_3.doStartTag();
        if (jspx_th_fmt_message_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_fmt_message_key.reuse(jspx_th_fmt_message_3);
        jspx_th_fmt_message_3_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(jspx_th_fmt_message_3, _jsp_getInstanceManager(), jspx_th_fmt_message_3_reused);
      }
      // ### </fmt:message>
      out.write("</h2>\n");
      out.write("\t\t\t");
      out.write("<p>\n");
      out.write("\t\t\t\t");
      // ### <fmt:message key='${fn:escapeXml(errMsg)}' />
      com.zimbra.cs.taglib.tag.i18n.MessageTag jspx_th_fmt_message_4 = (com.zimbra.cs.taglib.tag.i18n.MessageTag) _jspx_tagPool_fmt_message_key.get(com.zimbra.cs.taglib.tag.i18n.MessageTag.class);
      boolean jspx_th_fmt_message_4_reused = false;
      try {
        jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
        jspx_th_fmt_message_4.setParent(null);
        // Body text comes from the derived message key; with no code both keys become "nullTitle"
        // and "nullMsg".
        jspx_th_fmt_message_4.setKey((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${fn:escapeXml(errMsg)}", java.lang.String.class, pageContext, _jspx_fnmap_0));
        jspx_th_fmt_message_4.doStartTag();
        if (jspx_th_fmt_message_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_fmt_message_key.reuse(jspx_th_fmt_message_4);
        jspx_th_fmt_message_4_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(jspx_th_fmt_message_4, _jsp_getInstanceManager(), jspx_th_fmt_message_4_reused);
      }
      // ### </fmt:message>
      out.write("<br/>\n");
      out.write("\t\t\t\t");
      // ### <fmt:message key="errorTryAgainLater"/>
      com.zimbra.cs.taglib.tag.i18n.MessageTag jspx_th_fmt_message_5 = (com.zimbra.cs.taglib.tag.i18n.MessageTag) _jspx_tagPool_fmt_message_key.get(com.zimbra.cs.taglib.tag.i18n.MessageTag.class);
      boolean jspx_th_fmt_message_5_reused = false;
      try {
        jspx_th_fmt_message_5.setPageContext(_jspx_page_context);
        jspx_th_fmt_message_5.setParent(null);
        // A fixed key, so this line reads the same whatever the error code.
        jspx_th_fmt_message_5.setKey("errorTryAgainLater");
        jspx_th_fmt_message_5.doStartTag();
        if (jspx_th_fmt_message_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_fmt_message_key.reuse(jspx_th_fmt_message_5);
        jspx_th_fmt_message_5_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(jspx_th_fmt_message_5, _jsp_getInstanceManager(), jspx_th_fmt_message_5_reused);
      }
      // ### </fmt:message>
      out.write("<br/><br/>\n");
      out.write("\t\t\t\tError ");
      // The raw code is written again, escaped as in the title; with no code it renders as empty
      // text after "Error ".
      out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${fn:escapeXml(errCode)}", java.lang.String.class, pageContext, _jspx_fnmap_0)
      );
      out.write("<br/><br/>\n");
      out.write("\t\t\t\t");
      // The back link always points to the server root, not to the page that failed.
      out.write("<a class=\"errGoBack\" href=\"/\">");
      // ### <fmt:message key="errorGoBack"/>
      com.zimbra.cs.taglib.tag.i18n.MessageTag jspx_th_fmt_message_6 = (com.zimbra.cs.taglib.tag.i18n.MessageTag) _jspx_tagPool_fmt_message_key.get(com.zimbra.cs.taglib.tag.i18n.MessageTag.class);
      boolean jspx_th_fmt_message_6_reused = false;
      try {
        jspx_th_fmt_message_6.setPageContext(_jspx_page_context);
        jspx_th_fmt_message_6.setParent(null);
        jspx_th_fmt_message_6.setKey("errorGoBack");
        jspx_th_fmt_message_6.doStartTag();
        if (jspx_th_fmt_message_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_fmt_message_key.reuse(jspx_th_fmt_message_6);
        jspx_th_fmt_message_6_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(jspx_th_fmt_message_6, _jsp_getInstanceManager(), jspx_th_fmt_message_6_reused);
      }
      // ### </fmt:message>
      out.write("</a>\n");
      out.write("\t\t\t");
      out.write("</p>\n");
      out.write("\t\t\t\n");
      out.write("\t\t");
      out.write("</div>\n");
      out.write("\t");
      out.write("</div>\n");
      out.write("</body>\n");
      out.write("</html>\n");
    } catch (java.lang.Throwable t) {
      // SkipPageException only means a tag asked to stop the page, so it is dropped without error
      // handling.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        // A failure inside a buffered tag body could leave out pointing at that body, so the
        // page-level writer is restored before its buffer is touched.
        out = _jspx_out;
        // A buffer size of zero means output went straight to the client and there is nothing to
        // flush or clear.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once the response is committed, the partial page cannot be withdrawn and is flushed;
            // otherwise the buffer is cleared so the error handling starts from empty output.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // A null page context means getPageContext itself failed, so the error is wrapped in a
        // ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including the early returns after SKIP_PAGE and the 405 branch's
      // absence of a context, so each page context obtained is handed back.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Binds fn:escapeXml to the standard functions' escapeXml(String); it is built once at class
   * load and passed to every EL evaluation on the page that calls escapeXml.
   */
  private static final org.apache.jasper.runtime.ProtectedFunctionMapper _jspx_fnmap_0= 
				org.apache.jasper.runtime.ProtectedFunctionMapper.getMapForFunction("fn:escapeXml", org.apache.taglibs.standard.functions.Functions.class, "escapeXml", new Class[] {java.lang.String.class});
}
