<%@ taglib uri="/WEB-INF/iteration.tld" prefix="it" %>
<% String[] items = request.getParameterValues("item"); %>
<ul>
<it:iteration name="item" type="String" group="<%= java.util.Arrays.asList(items == null ? new String[0] : items) %>">
<li><%= item.toUpperCase() %> ${item}</li>
</it:iteration>
</ul>
