// Component view of the Hilt fragment component for PostReportFragment (it has no injected fields); ActivityComponentBase implements it.
package app.report;

public interface HiltComponent {
}
