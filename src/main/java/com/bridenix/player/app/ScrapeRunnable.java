package com.bridenix.player.app;

class ScrapeRunnable implements Runnable {
    final SubtitleScrapeTask task;

    ScrapeRunnable(SubtitleScrapeTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // The page is scraped from the first link marker onward, so a page without the marker
        // lists nothing new. The three calls pass slots 2, 1 and 0 with their own delimiters.
        String marker = "class=\"hoverable activable\" target=\"_blank\" href=\"";
        int start = task.activity.pageHtml.indexOf(marker);
        if (start == -1) {
            return;
        }
        String links = task.activity.pageHtml.substring(start);
        task.activity.scrapeValue(links, 2.0, marker, "&");
        task.activity.scrapeValue(links, 1.0, "&amp;", "\"");
        task.activity.scrapeValue(links, 0.0, "\"></i> ", "<");
    }
}
