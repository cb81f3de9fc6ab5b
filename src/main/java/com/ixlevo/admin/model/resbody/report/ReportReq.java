/*
 * Empty class that declares no fields, methods or constructors.
 */
package com.ixlevo.admin.model.resbody.report;

public class ReportReq {
}
