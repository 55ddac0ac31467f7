/*
 * Read-only model of the home page data: a GameListsBean holding three game lists, plus a list of
 * game categories. There are no setters, so app code only reads these values.
 */
package com.bradenix.h5shouyougame.base;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页数据（HOME_INDEX）：精品/热门/新游列表和分类
 */
public class HomeBean {

    private GameListsBean gameLists;
    /**
     * Each entry gives HomeGameTypeGridRecyAdapter its type_name and icon.
     */
    private List<GameTypeListsBean> gameTypeLists;

    public GameListsBean getGameLists() {
        return gameLists;
    }

    public List<GameTypeListsBean> getGameTypeLists() {
        return gameTypeLists;
    }

    public static class GameListsBean {

        /**
         * boGameLists uses the slimmer BoGameListsBean, while the hot and new lists both use
         * HotGameListsBean, which adds version, size, play and download fields.
         */
        private ArrayList<BoGameListsBean> boGameLists;
        private ArrayList<HotGameListsBean> hotGameLists;
        /**
         * New games reuse HotGameListsBean, so both lists expose the same fields.
         */
        private ArrayList<HotGameListsBean> newGameLists;

        public ArrayList<BoGameListsBean> getBoGameLists() {
            return boGameLists;
        }

        public ArrayList<HotGameListsBean> getHotGameLists() {
            return hotGameLists;
        }

        public ArrayList<HotGameListsBean> getNewGameLists() {
            return newGameLists;
        }

        /**
         * A lighter game entry with no version, size or play data.
         */
        public static class BoGameListsBean {

            private String id;
            private String game_name;
            private String icon;
            private String game_type_name;
            private String game_tag;

            public String getId() {
                return id;
            }

            public String getGame_name() {
                return game_name;
            }

            public String getIcon() {
                return icon;
            }

            public String getGame_type_name() {
                return game_type_name;
            }

            public String getGame_tag() {
                return game_tag;
            }
        }

        public static class HotGameListsBean {

            private String id;
            private String game_name;
            private String icon;
            private String game_type_name;
            private String game_tag;
            private String sdk_version;
            private String game_size;
            private String play_num;
            private String play_url;
            /**
             * xia_status and micro are ints, unlike the String fields, so they stay 0 if never
             * set.
             */
            private int xia_status;
            private int micro;

            public String getId() {
                return id;
            }

            public String getGame_name() {
                return game_name;
            }

            public String getIcon() {
                return icon;
            }

            public String getGame_type_name() {
                return game_type_name;
            }

            public String getGame_tag() {
                return game_tag;
            }

            public String getSdk_version() {
                return sdk_version;
            }

            public String getGame_size() {
                return game_size;
            }

            public String getPlay_num() {
                return play_num;
            }

            public String getPlay_url() {
                return play_url;
            }

            public int getXia_status() {
                return xia_status;
            }

            public int getMicro() {
                return micro;
            }
        }
    }

    public static class AdvListsBean {

        private String title;
        private String image;
        private String content_type;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getContent_type() {
            return content_type;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * One category: its display name and icon URL.
     */
    public static class GameTypeListsBean {

        private String type_name;
        private String icon;

        public String getType_name() {
            return type_name;
        }

        public String getIcon() {
            return icon;
        }
    }
}
