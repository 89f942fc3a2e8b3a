package com.bridenix.player.app;

class ScrapeRunnable implements Runnable {
    final SubtitleScrapeTask task;

    ScrapeRunnable(SubtitleScrapeTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Each call cuts pageHtml from the first link marker onward, so a page without the marker
        // lists nothing new. The three calls pass slots 2, 1 and 0 with their own delimiters.
        if (!task.activity.pageHtml.contains("class=\"hoverable activable\" target=\"_blank\" href=\"")) {
            return;
        }
        task.activity.scrapeValue(task.activity.pageHtml.substring(task.activity.pageHtml.indexOf("class=\"hoverable activable\" target=\"_blank\" href=\""), task.activity.pageHtml.length()), 2.0, "class=\"hoverable activable\" target=\"_blank\" href=\"", "&");
        task.activity.scrapeValue(task.activity.pageHtml.substring(task.activity.pageHtml.indexOf("class=\"hoverable activable\" target=\"_blank\" href=\""), task.activity.pageHtml.length()), 1.0, "&amp;", "\"");
        task.activity.scrapeValue(task.activity.pageHtml.substring(task.activity.pageHtml.indexOf("class=\"hoverable activable\" target=\"_blank\" href=\""), task.activity.pageHtml.length()), 0.0, "\"></i> ", "<");
    }
}
