<%@ page contentType="text/html; charset=UTF-8" %><%@ taglib prefix="app" uri="/WEB-INF/ruby.tld" %>
<p><app:ruby base="${param.base}" text="${param.text}"/></p>
