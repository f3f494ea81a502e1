/*
 * News endpoints under /rest/news create, edit, publish or withdraw, delete, read and page news
 * items, each handing off to NewsService. Create and edit both go through NewsService.save. Edit
 * differs only in that it takes the id from the path.
 */
package cn.syvatec.cms.geodesy.web.rest.news;

import cn.syvatec.cms.geodesy.dto.NewsDto;
import cn.syvatec.cms.geodesy.service.NewsService;
import cn.syvatec.cms.platform.dto.page.LayPage;
import cn.syvatec.cms.platform.dto.page.LayPageable;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 新闻接口
 *
 * @modelName 新闻接口
 */
@RestController
@RequestMapping("/rest/news")
public class NewsController {

    @Autowired
    private NewsService newsService;

    /**
     * 新建新闻（草稿）
     */
    @PostMapping
    public NewsDto save(@RequestBody NewsDto newsDto) {
        return newsService.save(newsDto);
    }

    /**
     * 编辑新闻
     */
    @PutMapping("/{newsId}")
    public NewsDto update(@PathVariable(name = "newsId") String id, @RequestBody NewsDto newsDto) {
        // The path id overwrites any id in the body, so the record addressed is always the one in
        // the URL.
        newsDto.setId(id);
        return newsService.save(newsDto);
    }

    /**
     * 发布或撤回  status 0：草稿 1：已发布
     */
    @PutMapping("/status/{newsId}")
    public void updateStatus(@PathVariable(name = "newsId") String id, @RequestParam(name = "status") int status) {
        // status binds to an int, so a missing or non-numeric value fails with 400 before the
        // service is called.
        newsService.updateStatus(id, status);
    }

    @DeleteMapping("/{newsId}")
    public void delete(@PathVariable(name = "newsId") String id) {
        newsService.delete(id);
    }

    @GetMapping("/{newsId}")
    public NewsDto findById(@PathVariable(name = "newsId") String id) {
        // Looks up by the path id.
        return newsService.findById(id);
    }

    /**
     * 新闻分页，按标题模糊查询
     */
    @GetMapping("/page")
    public LayPage<NewsDto> page(LayPageable layPageable, @RequestParam(name = "title", required = false) String title) {
        // title is optional and arrives as null when absent.
        return newsService.page(layPageable, title);
    }
}
