package org.jy.dresshere.model;

import java.util.List;

/**
 * Holds one search Result in the field result.
 */
public class SearchData {

    private Result result;

    public Result getResult() {
        return result;
    }

    /**
     * The matches of one search, one list per kind.
     */
    public static class Result {

        private List<Owner> users;
        private List<Product> products;
        private List<ProductBrand> brands;
        private List<Article> articles;
        private List<Post> posts;

        public List<Owner> getUsers() {
            return users;
        }

        public List<Product> getProducts() {
            return products;
        }

        public List<ProductBrand> getBrands() {
            return brands;
        }

        public List<Article> getArticles() {
            return articles;
        }

        public List<Post> getPosts() {
            return posts;
        }
    }
}
