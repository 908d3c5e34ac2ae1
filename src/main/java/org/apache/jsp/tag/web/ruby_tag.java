/*
 * Renders a short piece of text, optionally annotated with a reading as HTML ruby markup. doTag
 * builds tag pools and the EL factory, copies the base and text attributes into a wrapped context,
 * resolves the request locale into the variable locale, then runs a JSTL choose over three when
 * branches. The branches, in order, are: ruby markup for a Japanese locale, base alone, then text
 * alone. setJspContext must run before setBase or setText, because both setters write into the
 * wrapped context it creates. The pools are created at the start of each doTag call and released
 * in its finally block.
 */
package org.apache.jsp.tag.web;

import com.zimbra.cs.taglib.tag.i18n.GetLocaleTag;

import java.util.LinkedHashSet;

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
import javax.servlet.jsp.tagext.SimpleTagSupport;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagAdapter;

import org.apache.jasper.runtime.JspContextWrapper;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.JspSourceImports;
import org.apache.jasper.runtime.ProtectedFunctionMapper;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.taglibs.standard.tag.common.core.ChooseTag;
import org.apache.taglibs.standard.tag.rt.core.WhenTag;
import org.apache.tomcat.InstanceManager;

public final class ruby_tag
    extends SimpleTagSupport
    implements JspSourceDependent,
                 JspSourceImports {

  /**
   * Binds the EL prefix zm:cook to BeanUtils.cook(String); only the evaluations that call zm:cook
   * pass this mapper, and the others pass null.
   */
  private static ProtectedFunctionMapper cookFunctionMapper = ProtectedFunctionMapper.getMapForFunction("zm:cook", com.zimbra.cs.taglib.bean.BeanUtils.class, "cook", new Class[] {String.class});

  private static final JspFactory jspFactory = JspFactory.getDefaultFactory();

  private static java.util.Map<java.lang.String,java.lang.Long> dependants;
  private static final java.util.Set<java.lang.String> packageImports;
  private static final java.util.Set<java.lang.String> classImports;
  static {
    // LinkedHashSet keeps the three package names in insertion order; classImports stays null, so
    // getClassImports returns null.
    packageImports = new LinkedHashSet<>(3);
    packageImports.add("javax.servlet");
    packageImports.add("javax.servlet.http");
    packageImports.add("javax.servlet.jsp");
    classImports = null;
  }

  /**
   * Holds the wrapper built in setJspContext, not the caller's context; getJspContext returns it,
   * so every EL evaluation below resolves base, text and locale against the wrapper.
   */
  private JspContext jspContext;
  private java.io.Writer sout;
  private TagHandlerPool chooseTagPool;
  private TagHandlerPool whenTagPool;

  private volatile javax.el.ExpressionFactory elExpressionFactory;
  private volatile InstanceManager instanceManager;

  private java.lang.String base;
  private java.lang.String text;

  public void setJspContext(JspContext ctx) {
    super.setJspContext(ctx);
    java.util.ArrayList nested = null;
    java.util.ArrayList atBegin = null;
    java.util.ArrayList atEnd = null;
    // The nested, at-begin and at-end variable lists are all null, so syncEndTagFile has no
    // declared variables to copy back to the calling page.
    this.jspContext = new JspContextWrapper(this, ctx, nested, atBegin, atEnd, null);
  }

  public JspContext getJspContext() {
    return this.jspContext;
  }

  public java.lang.String getBase() {
    return this.base;
  }
  public void setBase(java.lang.String base) {
    // Called after setJspContext; if jspContext were still null this line would throw
    // NullPointerException.
    this.base = base;
    jspContext.setAttribute("base", base);
  }
  public java.lang.String getText() {
    return this.text;
  }
  public void setText(java.lang.String text) {
    this.text = text;
    jspContext.setAttribute("text", text);
  }

  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return ruby_tag.dependants;
  }

  public java.util.Set<java.lang.String> getPackageImports() {
    return ruby_tag.packageImports;
  }

  public java.util.Set<java.lang.String> getClassImports() {
    return ruby_tag.classImports;
  }

  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    return this.elExpressionFactory;
  }

  public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    return this.instanceManager;
  }

  private void init(final ServletConfig config) {
    // Both pools come from the servlet config on every doTag call and are released by _jspDestroy
    // in doTag's finally block, so they do not outlive one invocation.
    this.chooseTagPool = TagHandlerPool.getTagHandlerPool(config);
    this.whenTagPool = TagHandlerPool.getTagHandlerPool(config);
    elExpressionFactory = jspFactory.getJspApplicationContext(config.getServletContext()).getExpressionFactory();
    instanceManager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(config);
  }

  public void _jspDestroy() {
    this.chooseTagPool.release();
    this.whenTagPool.release();
  }

  public void doTag() throws JspException, java.io.IOException {
    PageContext _jspx_page_context = (PageContext)this.jspContext;
    HttpServletRequest request = (HttpServletRequest) _jspx_page_context.getRequest();
    HttpServletResponse response = (HttpServletResponse) _jspx_page_context.getResponse();
    _jspx_page_context.getSession();
    _jspx_page_context.getServletContext();
    ServletConfig config = _jspx_page_context.getServletConfig();
    JspWriter out = jspContext.getOut();

    init(config);

    // Makes the wrapper the JspContext seen by EL while this tag runs; the finally block puts the
    // caller's context back.
    jspContext.getELContext().putContext(JspContext.class, jspContext);
    // Only non-null values are copied again into page scope, so a base or text that was never set
    // stays absent and EL's empty test treats it as empty.
    if (getBase() != null) {
      _jspx_page_context.setAttribute("base", getBase());
    }
    if (getText() != null) {
      _jspx_page_context.setAttribute("text", getText());
    }
    try {

      // The locale lookup must run first, because rubyWhen's test reads locale.language.
      if (localeMethod(_jspx_page_context)) return;
      if (chooseMethod(_jspx_page_context)) return;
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
      // Restores the EL context before syncing and releasing the pools, so this runs even when a
      // branch threw.
      jspContext.getELContext().putContext(JspContext.class,super.getJspContext());
      ((JspContextWrapper) jspContext).syncEndTagFile();
      _jspDestroy();
    }
  }

  private boolean localeMethod(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    // GetLocaleTag is a simple tag, so it is built fresh rather than pooled; the instance manager
    // creates it here, and destroyInstance in the finally block runs even if doTag fails.
    GetLocaleTag localeTag = new GetLocaleTag();
    instanceManager.newInstance(localeTag);
    try {
      localeTag.setJspContext(pageContext);
      localeTag.setParent(new TagAdapter(this));
      // Publishes the resolved locale under the name locale, which the EL test in rubyWhen reads.
      localeTag.setVar("locale");
      localeTag.doTag();
    } finally {
      instanceManager.destroyInstance(localeTag);
    }
    return false;
  }

  private boolean chooseMethod(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    ChooseTag chooseTag = (ChooseTag) chooseTagPool.get(ChooseTag.class);
    // The flag stays false until reuse succeeds, so if the tag fails partway, releaseTag in
    // finally releases it instead of returning it to the pool.
    boolean _jspx_th_c_choose_0_reused = false;
    try {
      chooseTag.setPageContext(pageContext);
      chooseTag.setParent(new TagAdapter(this));
      int evalDoStartTag = chooseTag.doStartTag();
      // JSTL choose lets only the first passing when render. For example, with locale en, base "A"
      // and text "B", rubyWhen fails, baseWhen writes cooked "A", and textWhen writes nothing even
      // though its test is true.
      if (evalDoStartTag != Tag.SKIP_BODY) {
        do {
          if (rubyWhen(chooseTag, _jspx_page_context))
            return true;
          if (baseWhen(chooseTag, _jspx_page_context))
            return true;
          if (textWhen(chooseTag, _jspx_page_context))
            return true;
        } while (chooseTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      }
      // SKIP_PAGE becomes a SkipPageException, which doTag's catch rethrows as is to stop the rest
      // of the page.
      if (chooseTag.doEndTag() == Tag.SKIP_PAGE) {
        throw new SkipPageException();
      }
      chooseTagPool.reuse(chooseTag);
      _jspx_th_c_choose_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(chooseTag, instanceManager, _jspx_th_c_choose_0_reused);
    }
    return false;
  }

  // Ruby markup is only emitted for a Japanese locale when both base and text are present.
  private boolean rubyWhen(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    WhenTag whenTag = (WhenTag) whenTagPool.get(WhenTag.class);
    // Follows the same pooled reuse-or-release pattern as chooseMethod.
    boolean _jspx_th_c_when_0_reused = false;
    try {
      whenTag.setPageContext(pageContext);
      whenTag.setParent((Tag) _jspx_th_c_choose_0);
      // EL empty is true for null or "", so a missing or blank base or text makes this test false
      // even for Japanese.
      whenTag.setTest((java.lang.Boolean) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${locale.language eq 'ja' and not empty base and not empty text}", boolean.class, (PageContext)getJspContext(), null));
      int evalDoStartTag = whenTag.doStartTag();
      if (evalDoStartTag != Tag.SKIP_BODY) {
        do {
          out.write("<ruby><rb>");
          // Both values go through zm:cook rather than being written raw.
          out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${zm:cook(base)}", java.lang.String.class, (PageContext)getJspContext(), ruby_tag.cookFunctionMapper));
          out.write("</rb><rp>(</rp><rt>");
          out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${zm:cook(text)}", java.lang.String.class, (PageContext)getJspContext(), ruby_tag.cookFunctionMapper));
          // With base X and text Y, this writes
          // <ruby><rb>X</rb><rp>(</rp><rt>Y</rt><rp>)</rp></ruby>, using the cooked values;
          // browsers without ruby support show the rp parentheses, giving X(Y).
          out.write("</rt><rp>)</rp></ruby>\n    ");
          // The body is written again only if doAfterBody returns EVAL_BODY_AGAIN; otherwise the
          // loop ends after one pass.
          int evalDoAfterBody = whenTag.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      if (whenTag.doEndTag() == Tag.SKIP_PAGE) {
        throw new SkipPageException();
      }
      whenTagPool.reuse(whenTag);
      _jspx_th_c_when_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(whenTag, instanceManager, _jspx_th_c_when_0_reused);
    }
    return false;
  }

  private boolean baseWhen(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    WhenTag whenTag = (WhenTag) whenTagPool.get(WhenTag.class);
    boolean _jspx_th_c_when_1_reused = false;
    try {
      whenTag.setPageContext(pageContext);
      whenTag.setParent((Tag) _jspx_th_c_choose_0);
      // Reached with a passing test when the locale is not Japanese or text is empty; the reading
      // is then dropped and only the cooked base is written.
      whenTag.setTest((java.lang.Boolean) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${not empty base}", boolean.class, (PageContext)getJspContext(), null));
      int evalDoStartTag = whenTag.doStartTag();
      if (evalDoStartTag != Tag.SKIP_BODY) {
        do {
          out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${zm:cook(base)}", java.lang.String.class, (PageContext)getJspContext(), ruby_tag.cookFunctionMapper));
          int evalDoAfterBody = whenTag.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      if (whenTag.doEndTag() == Tag.SKIP_PAGE) {
        throw new SkipPageException();
      }
      whenTagPool.reuse(whenTag);
      _jspx_th_c_when_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(whenTag, instanceManager, _jspx_th_c_when_1_reused);
    }
    return false;
  }

  private boolean textWhen(JspTag _jspx_th_c_choose_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    WhenTag whenTag = (WhenTag) whenTagPool.get(WhenTag.class);
    boolean _jspx_th_c_when_2_reused = false;
    try {
      whenTag.setPageContext(pageContext);
      whenTag.setParent((Tag) _jspx_th_c_choose_0);
      // Inside the choose, this branch can render only when base is empty and text is not. For
      // example, with base "" and text "B", it writes cooked "B" whatever the locale.
      whenTag.setTest((java.lang.Boolean) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${not empty text}", boolean.class, (PageContext)getJspContext(), null));
      int evalDoStartTag = whenTag.doStartTag();
      if (evalDoStartTag != Tag.SKIP_BODY) {
        do {
          out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${zm:cook(text)}", java.lang.String.class, (PageContext)getJspContext(), ruby_tag.cookFunctionMapper));
          int evalDoAfterBody = whenTag.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      if (whenTag.doEndTag() == Tag.SKIP_PAGE) {
        throw new SkipPageException();
      }
      whenTagPool.reuse(whenTag);
      // Marks the handler as returned to the pool, so releaseTag in finally does not release it a
      // second time.
      _jspx_th_c_when_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(whenTag, instanceManager, _jspx_th_c_when_2_reused);
    }
    return false;
  }

}
