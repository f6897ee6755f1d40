package q5;

import web.WebTab;

/** Fills a newly opened tab: loads a page into it or restores what it showed. */
public interface TabInitializer {
  void initialize(WebTab tab);
}
