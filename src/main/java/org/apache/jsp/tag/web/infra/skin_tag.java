/*
 * doTag first calls init, which fetches two tag handler pools, the EL expression factory and the
 * instance manager. It then runs ifMethod, which wraps skinSetMethod in a c:if test, and after
 * that versionSetMethod. Each helper borrows a JSTL handler from its pool, configures and runs it,
 * and then either returns it to the pool or releases it. A true result from a helper would end
 * doTag early, but all three return false. _jspDestroy releases the pools in doTag's finally
 * block.
 */
package org.apache.jsp.tag.web.infra;

import java.util.LinkedHashSet;

import javax.servlet.ServletConfig;
import javax.servlet.jsp.JspContext;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspFactory;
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
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.taglibs.standard.tag.rt.core.IfTag;
import org.apache.taglibs.standard.tag.rt.core.SetTag;
import org.apache.tomcat.InstanceManager;

/**
 * Tag handler that sets request-scoped skin to the non-empty skin parameter, else keeps the skin
 * already in request scope, and request-scoped version to the cache-buster init parameter.
 */
public final class skin_tag
    extends SimpleTagSupport
    implements JspSourceDependent,
                 JspSourceImports {

  /**
   * Shared default factory, which init uses to reach the application's EL expression factory.
   */
  private static final JspFactory jspFactory = JspFactory.getDefaultFactory();

  private static java.util.Map<java.lang.String,java.lang.Long> dependants;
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
  private TagHandlerPool ifTagPool;
  private TagHandlerPool setTagPool;

  private volatile javax.el.ExpressionFactory elExpressionFactory;
  private volatile InstanceManager instanceManager;

  /**
   * Optional mailbox attribute; doTag also sets it as a page attribute when it is not null.
   */
  private com.zimbra.cs.taglib.bean.ZMailboxBean mailbox;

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

  public com.zimbra.cs.taglib.bean.ZMailboxBean getMailbox() {
    return this.mailbox;
  }
  public void setMailbox(com.zimbra.cs.taglib.bean.ZMailboxBean mailbox) {
    this.mailbox = mailbox;
    // Writes into the wrapper's page scope at once, so setJspContext must have been called before
    // this setter.
    jspContext.setAttribute("mailbox", mailbox);
  }

  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return skin_tag.dependants;
  }

  public java.util.Set<java.lang.String> getPackageImports() {
    return skin_tag.packageImports;
  }

  public java.util.Set<java.lang.String> getClassImports() {
    return skin_tag.classImports;
  }

  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    return this.elExpressionFactory;
  }

  public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    return this.instanceManager;
  }

  /**
   * Runs at the start of every doTag, and the pools it fetches are released by _jspDestroy in
   * doTag's finally block, so the pool fields are only usable between those two points.
   */
  private void init(final ServletConfig config) {
    this.ifTagPool = TagHandlerPool.getTagHandlerPool(config);
    this.setTagPool = TagHandlerPool.getTagHandlerPool(config);
    elExpressionFactory = jspFactory.getJspApplicationContext(config.getServletContext()).getExpressionFactory();
    instanceManager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(config);
  }

  /**
   * Needs init to have run first, since it releases the pools that init fetched.
   */
  public void _jspDestroy() {
    this.ifTagPool.release();
    this.setTagPool.release();
  }

  public void doTag() throws JspException, java.io.IOException {
    PageContext _jspx_page_context = (PageContext)this.jspContext;
    _jspx_page_context.getServletContext();
    ServletConfig config = _jspx_page_context.getServletConfig();

    init(config);

    jspContext.getELContext().putContext(JspContext.class, jspContext);
    if (getMailbox() != null) {
      _jspx_page_context.setAttribute("mailbox", getMailbox());
    }
    try {
      // The skin is handled before the version, and since neither helper returns true, both run
      // unless one throws.
      if (ifMethod(_jspx_page_context)) return;
      if (versionSetMethod(_jspx_page_context)) return;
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
      // Restores the caller's EL context and syncs variables (there are none here), then releases
      // the pools, on success or failure.
      jspContext.getELContext().putContext(JspContext.class,super.getJspContext());
      ((JspContextWrapper) jspContext).syncEndTagFile();
      _jspDestroy();
    }
  }

  // An empty skin parameter leaves the request's skin as the page set it.
  private boolean ifMethod(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    // Borrows a c:if handler from the pool, and the reused flag decides in finally whether
    // releaseTag keeps it pooled or tears it down.
    IfTag ifTag = (IfTag) ifTagPool.get(IfTag.class);
    boolean _jspx_th_c_if_0_reused = false;
    try {
      ifTag.setPageContext(pageContext);
      ifTag.setParent(new TagAdapter(this));
      // A missing skin parameter or skin= with no value both make the test false; for example,
      // ?skin=x makes it true and the body runs.
      ifTag.setTest((java.lang.Boolean) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${not empty param.skin}", boolean.class, (PageContext)getJspContext(), null));
      int evalDoStartTag = ifTag.doStartTag();
      // The body runs once when the test passes, and it repeats only if doAfterBody returns
      // EVAL_BODY_AGAIN.
      if (evalDoStartTag != Tag.SKIP_BODY) {
        do {
          if (skinSetMethod(ifTag, _jspx_page_context))
            return true;
          int evalDoAfterBody = ifTag.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      // A SKIP_PAGE from doEndTag becomes a SkipPageException, which doTag rethrows unchanged.
      if (ifTag.doEndTag() == Tag.SKIP_PAGE) {
        throw new SkipPageException();
      }
      // Reached only after a normal end; if an exception is thrown, the flag stays false and
      // releaseTag tears the handler down instead.
      ifTagPool.reuse(ifTag);
      _jspx_th_c_if_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(ifTag, instanceManager, _jspx_th_c_if_0_reused);
    }
    return false;
  }

  private boolean skinSetMethod(javax.servlet.jsp.tagext.JspTag _jspx_th_c_if_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    SetTag setTag = (SetTag) setTagPool.get(SetTag.class);
    boolean _jspx_th_c_set_0_reused = false;
    try {
      setTag.setPageContext(pageContext);
      // The parent is the c:if from ifMethod, passed in as a plain JspTag.
      setTag.setParent((Tag) _jspx_th_c_if_0);
      setTag.setVar("skin");
      // Evaluated right away to the raw parameter string, so skin=x stores "x"; the first argument
      // is a location label carried with the expression.
      setTag.setValue(new org.apache.jasper.el.JspValueExpression("/WEB-INF/tags/infra/skin.tag(5,4) '${param.skin}'", elExpressionFactory.createValueExpression(getJspContext().getELContext(), "${param.skin}", java.lang.Object.class)).getValue(getJspContext().getELContext()));
      // Request scope lets later pages and tags in the same request read skin.
      setTag.setScope("request");
      setTag.doStartTag();
      if (setTag.doEndTag() == Tag.SKIP_PAGE) {
        throw new SkipPageException();
      }
      setTagPool.reuse(setTag);
      _jspx_th_c_set_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(setTag, instanceManager, _jspx_th_c_set_0_reused);
    }
    return false;
  }

  private boolean versionSetMethod(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    SetTag setTag = (SetTag) setTagPool.get(SetTag.class);
    boolean _jspx_th_c_set_1_reused = false;
    try {
      setTag.setPageContext(pageContext);
      setTag.setParent(new TagAdapter(this));
      setTag.setVar("version");
      // initParam reads a context init parameter; if it is absent the value is null, and under
      // JSTL c:set a null value removes version from request scope instead of storing it.
      setTag.setValue(new org.apache.jasper.el.JspValueExpression("/WEB-INF/tags/infra/skin.tag(7,0) '${initParam.zimbraCacheBusterVersion}'", elExpressionFactory.createValueExpression(getJspContext().getELContext(), "${initParam.zimbraCacheBusterVersion}", java.lang.Object.class)).getValue(getJspContext().getELContext()));
      setTag.setScope("request");
      setTag.doStartTag();
      if (setTag.doEndTag() == Tag.SKIP_PAGE) {
        throw new SkipPageException();
      }
      setTagPool.reuse(setTag);
      _jspx_th_c_set_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(setTag, instanceManager, _jspx_th_c_set_1_reused);
    }
    return false;
  }

}
